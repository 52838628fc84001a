package app.images

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** The bitmap as JPEG bytes (quality 80), as the profile image upload sends it. */
fun Bitmap.compress(): ByteArray =
    ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
