// Stand-in for a chart library's base colours under the name the code calls: the packed colours for
// a rise, the primary and a fall.
package app.palette

class BaseColors(
    /** The colour of positive values. */
    val positive: Long,
    /** The primary colour. */
    val primary: Long,
    /** The colour of negative values. */
    val negative: Long,
)
