/*
 * Shows a back arrow as an icon button that calls the caller's handler; the arrow's vector is
 * built once and drawn in white.
 */
package app.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * Built lazily, so the path is parsed only the first time any BackButton composes.
 */
private val arrowBack: ImageVector by lazy {
    ImageVector.Builder("ArrowBack", 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes("M20 11H7.83l5.59-5.59L12 4l-8 8 8 8 1.41-1.41L7.83 13H20v-2z"), fill = SolidColor(Color.Black))
        .build()
}

/** A back arrow that calls [onClick] when tapped. */
@Composable
fun BackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The white tint recolours the path's black fill.
        Icon(arrowBack, contentDescription = "Back", tint = Color.White)
    }
}
