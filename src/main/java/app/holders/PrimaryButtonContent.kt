/*
 * Defines the composable content of a primary button: an icon and a text label laid out in a row,
 * centered vertically and both drawn in white.
 */
package app.holders

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Content of the primary button: a tinted icon followed by its label.
 */
internal val primaryButtonContent: @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // One color value is shared by the icon tint and the label text.
        val contentColor = Color.White
        // The tint filter recolors the icon drawable to contentColor so that it matches the label.
        Image(
            painter = painterResource(2131231455),
            contentDescription = null,
            colorFilter = ColorFilter.tint(contentColor)
        )
        // A 4 dp gap separates the icon from the label.
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(2132017263),
            color = contentColor,
            style = MaterialTheme.typography.body2
        )
    }
}
