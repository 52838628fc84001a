package util

import android.content.res.Resources

/** [dp] density-independent pixels in pixels of this screen, unrounded (map stroke widths take them so). */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
