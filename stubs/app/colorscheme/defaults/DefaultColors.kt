// Stand-in for a chart library's default colours under the name the code calls: the colours as
// ARGB longs, from which a colour scheme is built.
package app.colorscheme.defaults

class DefaultColors(
    /** The primary colour. */
    val primary: Long,
    /** The colours series are drawn in, in order. */
    val palette: List<Long>,
    /** The colour behind the chart. */
    val background: Long,
    /** The colour of lines and text on the background. */
    val foreground: Long,
)
