// Stand-in for the map marker icon generator of android-maps-utils (IconGenerator) under the name the
// code calls: draws a content view, on an optional background, into a bitmap.
package icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class GetChatMessageContentUseCase(context: Context) {
    private val container = FrameLayout(context)

    /** The drawable behind the content; null draws the content alone. */
    fun setBackground(background: Drawable?) {
        container.background = background
    }

    /** The view drawn into the icon, replacing the previous one. */
    fun setContentView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
    }

    /** Measures the content at its wanted size and draws it into a new bitmap. */
    fun makeIcon(): Bitmap {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        container.measure(unspecified, unspecified)
        val width = container.measuredWidth.coerceAtLeast(1)
        val height = container.measuredHeight.coerceAtLeast(1)
        container.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        container.draw(Canvas(bitmap))
        return bitmap
    }
}
