// Stand-in for the shrunk internal of a Compose background-blur modifier (its area and style
// arithmetic) under the name the code calls.
package blurmath

import blur.BlurState
import blur.BlurStyle
import geometry.Bounds

object BlurAreas {
    /**
     * The bounds of [region] relative to a blur source placed at [positionOffset] in the window
     * (a packed offset: x float bits high, y float bits low), or null while the region is not
     * placed.
     */
    @JvmStatic
    fun boundsAt(region: BlurState.Region, positionOffset: Long): Bounds? {
        val inWindow = region.boundsInWindow ?: return null
        val x = Float.fromBits((positionOffset ushr 32).toInt())
        val y = Float.fromBits(positionOffset.toInt())
        return Bounds(inWindow.left - x, inWindow.top - y, inWindow.right - x, inWindow.bottom - y)
    }

    /**
     * The fields of [style] that are specified, the others from [defaultStyle]. What neither
     * specifies becomes no blur, a transparent tint and no noise.
     */
    @JvmStatic
    fun mergeStyle(defaultStyle: BlurStyle, style: BlurStyle): BlurStyle {
        val radius = when {
            !style.blurRadius.isNaN() -> style.blurRadius
            !defaultStyle.blurRadius.isNaN() -> defaultStyle.blurRadius
            else -> 0f
        }
        val tint = when {
            style.tint != BlurStyle.UNSPECIFIED_TINT -> style.tint
            defaultStyle.tint != BlurStyle.UNSPECIFIED_TINT -> defaultStyle.tint
            else -> 0L
        }
        val noise = when {
            !style.noiseFactor.isNaN() -> style.noiseFactor
            !defaultStyle.noiseFactor.isNaN() -> defaultStyle.noiseFactor
            else -> 0f
        }
        return BlurStyle(radius, tint, noise)
    }
}
