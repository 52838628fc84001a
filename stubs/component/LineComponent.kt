// Stand-in for the chart library's LineComponent under the name the code calls.
package component

import fill.Fill
import fill.Insets
import graphics.AreaShape

/**
 * A line drawn as [shape] filled with [fill], [thicknessDp] thick, inside [margins], outlined by
 * [strokeFill] [strokeThicknessDp] wide.
 */
class LineComponent(
    val fill: Fill,
    val thicknessDp: Float,
    val shape: AreaShape,
    val margins: Insets,
    val strokeFill: Fill,
    val strokeThicknessDp: Float,
)
