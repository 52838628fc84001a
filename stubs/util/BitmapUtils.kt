// Stand-in for shrunk outlined AndroidX core-ktx helpers under the name the code calls: a drawable
// drawn into a bitmap (Drawable.toBitmap with its defaults) and an action run once a view has a size
// (in the manner of View.doOnLayout).
package util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap

object BitmapUtils {
    /**
     * [drawable] drawn into a bitmap; the bits of [defaults] (7 = all) say that the width, the
     * height and the config take their defaults: the drawable's own size and ARGB_8888.
     */
    @JvmStatic
    fun toBitmap(drawable: Drawable, defaults: Int): Bitmap {
        val width = if (defaults and 1 != 0) drawable.intrinsicWidth else drawable.bounds.width()
        val height = if (defaults and 2 != 0) drawable.intrinsicHeight else drawable.bounds.height()
        return drawable.toBitmap(width, height, null)
    }

    /**
     * Runs [action] with [view] and its width and height now when it already has a size, else
     * once after its next layout that gives it one.
     */
    @JvmStatic
    fun doOnSizeAvailable(view: View, action: (View, Int, Int) -> Unit) {
        if (view.width > 0 && view.height > 0 && !view.isLayoutRequested) {
            action(view, view.width, view.height)
            return
        }
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                if (v.width > 0 && v.height > 0) {
                    v.removeOnLayoutChangeListener(this)
                    action(v, v.width, v.height)
                }
            }
        })
    }
}
