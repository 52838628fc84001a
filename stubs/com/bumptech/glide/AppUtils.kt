// Stand-in for the shrunk colour helper (AndroidX ColorUtils.setAlphaComponent) under the name the
// code calls.
package com.bumptech.glide

import androidx.core.graphics.ColorUtils

object AppUtils {
    /** [color] with its alpha replaced by [alpha], 0..255. */
    @JvmStatic
    fun applyAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
