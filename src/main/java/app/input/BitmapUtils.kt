package app.input

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.doOnLayout

/** Renders views into bitmaps. */
object BitmapUtils {
    /** Hands [view] drawn into a bitmap to [onCaptured] once it is laid out with a size. */
    fun captureBitmap(view: View, onCaptured: (Bitmap) -> Unit) {
        view.doOnLayout {
            if (it.width > 0 && it.height > 0) {
                val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                it.draw(Canvas(bitmap))
                onCaptured(bitmap)
            }
        }
    }
}
