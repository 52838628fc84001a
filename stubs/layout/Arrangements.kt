// Stand-in for the shrunk Compose foundation Arrangement presets under the name the code calls.
package layout

/** Arrangements of a column's or a row's children, packed from the top or the start. */
object Arrangements {
    /** Children packed to the top with [space] dp between neighbours. */
    data class Spaced(val space: Float)

    @JvmField
    val top = Spaced(0f)

    /** A row's children packed to the start with no space between them. */
    @JvmField
    val start = Spaced(0f)

    /** Children packed to the top, [space] dp apart. */
    @JvmStatic
    fun spacedBy(space: Float): Spaced = Spaced(space)
}
