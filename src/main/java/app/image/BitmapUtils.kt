package app.image

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** Turns pictures into the bytes that an upload sends. */
object BitmapUtils {
    /** [bitmap] compressed as a JPEG. */
    fun toByteArray(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
}
