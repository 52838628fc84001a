package selfie

import android.graphics.Bitmap
import android.graphics.Matrix
import annotations.PlayerBase
import app.util2.SportUiUtils

suspend fun mirrorBitmapCoroutine(transform: PlayerBase, bitmap: Bitmap): Bitmap {
    val bitmap2 = when (transform) {
        is CancellableJob -> {
            val matrix = Matrix()
            // An x scale of -1 flips the image horizontally; filtering smooths the result.
            matrix.preScale(-1f, 1f)
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        is DeleteAdapter -> {
            bitmap
        }

        else -> throw NoWhenBranchMatchedException()
    }
    // Both branches are scaled to fit 1024 before return.
    return SportUiUtils.fitBitmapTo1024(bitmap2)
}
