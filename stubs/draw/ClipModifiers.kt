// Stand-in for the shrunk Compose UI clip modifier under the name the code calls.
package draw

import graphics.AreaShape
import ui.Modifier

object ClipModifiers {
    /** Clips the content to the outline of [shape]. */
    data class Clip(val shape: AreaShape) : Modifier.Element

    /** [modifier] followed by a clip to [shape]. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: AreaShape): Modifier = modifier then Clip(shape)
}
