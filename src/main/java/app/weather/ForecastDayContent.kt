/*
 * Renders one lazy-list row from a list of forecast dates, flagging the entry that falls on
 * today's date and reporting taps with the row's date.
 */
package app.weather

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import daypicker.ForecastDayItem
import java.time.ZonedDateTime

class ForecastDayContent(
    private val forecastEntries: List<ZonedDateTime>,
    private val today: ZonedDateTime,
    private val onDaySelected: (ZonedDateTime) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must fall within forecastEntries, or this lookup throws.
        val zonedDateTime = forecastEntries[index]
        // Days are matched by day of month only.
        val isToday = today.dayOfMonth == zonedDateTime.dayOfMonth
        // Keyed on callback and date, so the click lambda is rebuilt only when either changes.
        val onClick = remember(onDaySelected, zonedDateTime) { { onDaySelected(zonedDateTime) } }
        ForecastDayItem(zonedDateTime, isToday, onClick)
    }
}
