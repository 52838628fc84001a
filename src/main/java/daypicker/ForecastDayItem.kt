package daypicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

/** A day of the forecast's day picker: its short weekday over its day of month, today's in bold; a tap picks it. */
@Composable
fun ForecastDayItem(day: ZonedDateTime, isToday: Boolean, onClick: () -> Unit) {
    val weight = if (isToday) FontWeight.Bold else FontWeight.Normal
    Column(Modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()), style = androidx.compose.ui.text.TextStyle(fontWeight = weight))
        Text(day.dayOfMonth.toString(), style = androidx.compose.ui.text.TextStyle(fontWeight = weight))
    }
}
