// Stand-in for two shrunk helpers the shrinker merged under one name: Compose's conversion of a
// geometry rectangle to the rectangle type the code keeps, and Coil's immutable copy of a list.
package app.launcher

import androidx.compose.ui.unit.roundToIntRect
import java.util.Collections

object UrlLauncher {
    /** [rect] in whole pixels, each edge rounded to the nearest pixel. */
    @JvmStatic
    fun toRect(rect: androidx.compose.ui.geometry.Rect): app.geometry.Rect = rect.roundToIntRect()

    /** An unmodifiable copy of [list]; later changes to [list] do not show in it. */
    @JvmStatic
    fun <T> toImmutableList(list: List<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(list[0])
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}
