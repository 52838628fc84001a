/*
 * Draws a 24 dp disc in the tint at 20% alpha and centres on it the state's 16 dp icon, recoloured
 * with the same tint.
 */
package app.tracking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import metadata.version.ChartLineStyle

/** The status dot of a participant's row: [state]'s icon tinted [tint] on a light disc of it. */
@Composable
fun StatusIndicator(tint: Color, state: ChartLineStyle) {
    // The 0.2 alpha keeps the disc pale under the fully tinted icon; an opaque red tint gives a
    // disc that is red at 20% opacity.
    Box(Modifier.size(24.dp).background(tint.copy(alpha = 0.2f), CircleShape), contentAlignment = Alignment.Center) {
        // The null content description leaves the icon out of accessibility announcements.
        Image(painterResource(state.iconRes), null, Modifier.size(16.dp), colorFilter = ColorFilter.tint(tint))
    }
}
