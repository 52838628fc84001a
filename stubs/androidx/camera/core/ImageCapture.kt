// Stand-in for CameraX's ImageCapture (not served here): a capture hands in one frame of the
// target size, a plain bitmap in the colour of the bound camera's lens (front light grey, back dark blue).
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import java.util.concurrent.Executor

class ImageCapture private constructor(val targetResolution: Size) : UseCase() {

    class Builder {
        private var size = Size(640, 480)
        fun setTargetResolution(size: Size) = apply { this.size = size }
        fun build() = ImageCapture(size)
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {}
        open fun onError(exception: ImageCaptureException) {}
    }

    /** Takes one frame on [executor]; fails when no camera is bound. */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val camera = boundCamera
        executor.execute {
            if (camera == null) {
                callback.onError(ImageCaptureException("Not bound to a valid Camera"))
            } else {
                val colour = if (camera.selector.lensFacing == CameraSelector.LENS_FACING_FRONT) Color.LTGRAY else Color.rgb(0, 0, 128)
                val frame = Bitmap.createBitmap(targetResolution.width, targetResolution.height, Bitmap.Config.ARGB_8888)
                frame.eraseColor(colour)
                callback.onCaptureSuccess(object : ImageProxy {
                    override fun toBitmap() = frame
                    override fun close() {}
                })
            }
        }
    }
}
