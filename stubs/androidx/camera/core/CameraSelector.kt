// Stand-in for CameraX (androidx.camera, not served here): a camera is a device, so these stand-ins
// hand in plain frames. Only the members the selfie screen calls.
package androidx.camera.core

/** Which camera to use: front (0) or back (1). */
class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}

/** A use case bound to a camera. */
abstract class UseCase {
    /** The camera this use case is bound to, or null. */
    var boundCamera: Camera? = null
}

/** The camera bound by the provider; the back camera has a flash unit, the front one none. */
class Camera(val selector: CameraSelector) {
    val cameraInfo = CameraInfo(selector.lensFacing == CameraSelector.LENS_FACING_BACK)
    val cameraControl = CameraControl()
}

class CameraInfo(private val flashUnit: Boolean) {
    fun hasFlashUnit(): Boolean = flashUnit
}

class CameraControl {
    /** Whether the torch is on. */
    var torch = false
    fun enableTorch(torch: Boolean) {
        this.torch = torch
    }
}

/** The preview use case; its frames go to the surface provider set on it. */
class Preview private constructor() : UseCase() {
    /** The surface the frames go to, or null. */
    var surface: SurfaceProvider? = null
        private set
    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surface = provider
    }
    fun interface SurfaceProvider { fun onSurfaceRequested(camera: Camera) }
    class Builder { fun build() = Preview() }
}

class ImageCaptureException(message: String) : Exception(message)

/** A captured frame. */
interface ImageProxy : AutoCloseable {
    fun toBitmap(): android.graphics.Bitmap
}
