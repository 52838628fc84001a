package chat

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import selfie.SelfieCameraController

/** The selfie capture's result: the frame as a bitmap goes to [onBitmap], a failure to [onError]. */
class ChatSheetConfig(
    val controller: SelfieCameraController,
    val onBitmap: (Any?) -> Any,
    val onError: () -> Any,
) : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
        val bitmap = image.toBitmap()
        image.close()
        onBitmap(bitmap)
    }

    override fun onError(exception: ImageCaptureException) {
        onError()
    }
}
