// Stand-in for the shrunk AndroidX core ColorUtils (setAlphaComponent) under the name the code calls.
package R1

import androidx.core.graphics.ColorUtils

object c_2 {
    /** [color] with its alpha replaced by [alpha], from 0 to 255. */
    @JvmStatic
    fun d(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
