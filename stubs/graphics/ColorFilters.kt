// Stand-in for the shrunk internal of Compose graphics (its blend-mode color filter helper) under
// the name the code calls.
package graphics

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.os.Build

object ColorFilters {
    /** Checks that the platform has blend-mode color filters (API 29). */
    @JvmStatic
    fun prepare() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { "Blend mode color filters need API 29" }
    }

    /** A filter that blends [color] (ARGB) over what it filters with [mode]. */
    @JvmStatic
    fun blendModeFilter(color: Int, mode: BlendMode): ColorFilter = BlendModeColorFilter(color, mode)
}
