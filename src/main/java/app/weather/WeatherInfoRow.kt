/*
 * Draws one row: an icon tinted with the colour from EventState.getPrimaryColorCompose(), then a
 * column with the title above a bold subtitle.
 */
package app.weather

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dialogs.DatePickerDialogs
import event.state.EventState

/**
 * Plain class holding the icon resource and two strings. invoke composes them each time it is
 * called.
 */
class WeatherInfoRow(@DrawableRes val iconRes: Int, val title: String, val subtitle: String) {
    @Composable
    operator fun invoke() {
        Row(Modifier.padding(18.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = DatePickerDialogs.painter(iconRes), contentDescription = null, tint = EventState.getPrimaryColorCompose())
            // In a Row, the padding-only Spacer adds 8.dp on each side, which makes a 16.dp gap
            // between the icon and the text.
            Spacer(Modifier.padding(8.dp))
            Column {
                Text(title, style = MaterialTheme.typography.subtitle1)
                Text(subtitle, style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold))
            }
        }
    }
}
