// Stand-in for a chart library's colour scheme under the name the code calls: the base colours, the
// series palette and the background and foreground, all packed colours.
package app.palette

class ColorScheme(
    val baseColors: BaseColors,
    /** The colours series are drawn in, in order. */
    val palette: List<Long>,
    val background: Long,
    val foreground: Long,
)
