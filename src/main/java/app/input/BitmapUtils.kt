package app.input

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap

/** Renders views into bitmaps. */
object BitmapUtils {
    /** Hands [view] drawn into a bitmap to [onCaptured] once it is laid out with a size. */
    fun captureBitmap(view: View, onCaptured: (Bitmap) -> Unit) {
        view.doOnLayout { if (it.width > 0 && it.height > 0) onCaptured(it.drawToBitmap()) }
    }
}
