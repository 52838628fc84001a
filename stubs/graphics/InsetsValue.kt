// Stand-in for the shrunk AndroidX core Insets (androidx.core.graphics.Insets) under the name the
// code calls: a, b, c and d are the left, top, right and bottom insets.
package graphics

class InsetsValue(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Int,
) {
    override fun toString(): String = "Insets{left=$a, top=$b, right=$c, bottom=$d}"

    companion object {
        /** The same four values as the platform [insets]. */
        @JvmStatic
        fun of(insets: android.graphics.Insets): InsetsValue =
            InsetsValue(insets.left, insets.top, insets.right, insets.bottom)
    }
}
