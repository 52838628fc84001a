// Stand-in for the shrunk internal of a Compose background-blur modifier (the style of a blurred
// area) under the name the code calls.
package blur

/**
 * How an area is blurred: the blur radius in dp, a tint drawn over the blur (a packed color, as
 * android.graphics.Color packs it) and the alpha of a noise layer. A field left unspecified (NaN,
 * [UNSPECIFIED_TINT]) is taken from the default style when merged.
 */
data class BlurStyle(
    val blurRadius: Float = Float.NaN,
    val tint: Long = UNSPECIFIED_TINT,
    val noiseFactor: Float = Float.NaN
) {
    companion object {
        /** The packed value Compose uses for an unspecified color. */
        const val UNSPECIFIED_TINT: Long = 0x10L
    }
}
