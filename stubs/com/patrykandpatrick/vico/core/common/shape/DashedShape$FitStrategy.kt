// Stand-in for the chart library's dashed-shape fit strategy, under the top-level name the code
// imports.
package com.patrykandpatrick.vico.core.common.shape

/** How dashes meet the length of the area: resized to fill it exactly, or kept at their length. */
enum class `DashedShape$FitStrategy` {
    Resize,
    Fixed,
}
