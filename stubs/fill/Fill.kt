// Stand-in for the chart library's Fill under the name the code calls.
package fill

import android.graphics.Color

/** A solid fill of the ARGB color [color]. */
data class Fill(val color: Int) {
    companion object {
        /** The transparent fill. */
        @JvmField
        val CLEAR = Fill(Color.TRANSPARENT)
    }
}
