// Stand-in for the shrunk Compose UI Alignment presets under the name the code calls.
package ui

/** Alignments as biases from -1 (start or top) to 1 (end or bottom). */
object Alignments {
    /** A two-dimensional alignment. */
    data class Bias(val horizontal: Float, val vertical: Float)

    /** A horizontal alignment. */
    data class Horizontal(val bias: Float)

    /** A vertical alignment. */
    data class Vertical(val bias: Float)

    @JvmField
    val topStart = Bias(-1f, -1f)

    @JvmField
    val start = Horizontal(-1f)

    @JvmField
    val centerHorizontally = Horizontal(0f)

    @JvmField
    val centerVertically = Vertical(0f)
}
