/*
 * Owns the camera session of the selfie screen. bindCamera gets the process camera provider
 * asynchronously, rebinds preview and capture to the lifecycle with the current cameraSelector,
 * and passes the bound camera to callback. To switch cameras, set cameraSelector and call
 * bindCamera again.
 */
package selfie

import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

// Binds the CameraX preview and image capture use cases to a lifecycle.
class SelfieCameraController(
    val fragment: Fragment,
    val lifecycleOwner: LifecycleOwner,
    val previewView: PreviewView,
    val callback: SelfieStateObserver
) {
    /**
     * Lazy because requireContext needs the fragment to be attached. The provider listener and
     * capture callbacks run on the main thread.
     */
    val executor: Executor by lazy { ContextCompat.getMainExecutor(fragment.requireContext()) }

    var cameraSelector: CameraOption = FrontCameraOption
    var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null

    /**
     * Created once and reused across rebinds, so a capture after a camera switch goes through the
     * same instance.
     */
    val imageCapture: ImageCapture = ImageCapture.Builder()
        .setTargetResolution(Size(1024, 1024))
        .build()

    fun bindCamera() {
        val context = fragment.requireContext()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val provider = providerFuture.get()
            cameraProvider = provider
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            // Unbinds everything first so the new selector replaces the camera that was bound
            // before.
            provider.unbindAll()
            val boundCamera = provider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector.value as CameraSelector,
                preview,
                imageCapture
            )
            camera = boundCamera
            callback(boundCamera)
        }, executor)
    }
}
