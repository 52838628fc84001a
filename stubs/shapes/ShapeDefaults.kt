// Stand-in for the chart library's shape presets under the name the code calls.
package shapes

import graphics.AreaShape

object ShapeDefaults {
    @JvmField
    val rectangle: AreaShape = AreaShape.Rectangle
}
