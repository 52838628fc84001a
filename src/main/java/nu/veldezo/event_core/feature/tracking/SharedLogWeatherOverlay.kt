/*
 * Draws a detail panel for one selected log on the tracking map: it formats the log's position and
 * time as text and shows them above a close entry in the event color. The caller controls
 * visibility, because the panel shows only while a log is given and the flag is on; close just
 * calls onClose.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter
import java.util.Locale
import nu.veldezo.event_core.R
import theme.LocalEventColor
import tracking.LogWeather

/**
 * The weather overlay of the tracking map: the place and time of the selected log, while
 * [weatherDetailState] is on and a log is selected, with a close entry that calls [onClose].
 */
@Composable
fun SharedLogWeatherOverlay(
    weatherInfo: LogWeather?,
    weatherDetailState: Boolean,
    onClose: () -> Unit,
) {
    // Returning early emits nothing, so a hidden panel takes no space.
    if (weatherInfo == null || !weatherDetailState) return
    // Locale.ROOT keeps a decimal point on any device locale; latitude 52.3702157 prints as
    // "52.37022".
    val position = String.format(
        Locale.ROOT, "%.5f, %.5f", weatherInfo.position.latitude, weatherInfo.position.longitude
    )
    // A 24-hour clock without seconds, so 14:05:59 shows as "14:05".
    val time = weatherInfo.time.format(DateTimeFormatter.ofPattern("HH:mm"))
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        BasicText(text = position, style = TextStyle(fontWeight = FontWeight.Bold))
        BasicText(text = time)
        BasicText(
            text = stringResource(R.string.tracking_weather_close),
            style = TextStyle(color = LocalEventColor.current),
            modifier = Modifier.padding(top = 8.dp).clickable(onClick = onClose),
        )
    }
}
