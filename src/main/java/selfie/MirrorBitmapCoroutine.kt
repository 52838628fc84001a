/*
 * Flips front-camera bitmaps horizontally and passes back-camera bitmaps through unchanged, then
 * scales either one with fitBitmapTo1024.
 */
package selfie

import android.graphics.Bitmap
import android.graphics.Matrix
import app.util2.SportUiUtils

suspend fun mirrorBitmapCoroutine(transform: CameraOption, bitmap: Bitmap): Bitmap {
    val bitmap2 = when (transform) {
        is FrontCameraOption -> {
            val matrix = Matrix()
            // An x scale of -1 mirrors left to right. The filtered copy keeps the original width
            // and height.
            matrix.preScale(-1f, 1f)
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        is BackCameraOption -> {
            bitmap
        }

        else -> throw NoWhenBranchMatchedException()
    }
    return SportUiUtils.run { bitmap2.fitBitmapTo1024() }
}
