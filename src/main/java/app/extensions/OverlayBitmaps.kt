package app.extensions

import android.graphics.Bitmap

/** This image as an overlay for a selfie: 1024 x 1024 pixels with transparency. */
fun Bitmap.toOverlayBitmap(): Bitmap =
    Bitmap.createScaledBitmap(copy(Bitmap.Config.ARGB_8888, false), 1024, 1024, true)
