// Stand-in for the shrunk Compose foundation border modifier under the name the code calls.
package border

import graphics.AreaShape
import graphics.SolidColor
import ui.Modifier

object Borders {
    /** A border line [width] dp wide painted with [brush]. */
    data class Stroke(val width: Float, val brush: SolidColor)

    /** Draws [stroke] along the outline of [shape]. */
    data class Element(val stroke: Stroke, val shape: AreaShape) : Modifier.Element

    /** [modifier] followed by a border [width] dp wide, painted with [brush] along [shape]. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, brush: SolidColor, shape: AreaShape): Modifier =
        modifier then Element(Stroke(width, brush), shape)
}
