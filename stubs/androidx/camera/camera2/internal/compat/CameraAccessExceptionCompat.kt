// Stand-in for CameraX's camera2 compat exception (CameraAccessExceptionCompat: the platform's
// camera access errors plus CameraX's own reasons) under the name the code calls; the CameraX
// artifacts are not on the class path.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraAccessException

class CameraAccessExceptionCompat(
    /** One of CameraAccessException's reasons (CAMERA_DISABLED, CAMERA_ERROR, ...). */
    val reason: Int,
    message: String?,
    cause: Throwable?,
) : Exception(message, cause) {

    companion object {
        /** Wraps a platform exception, keeping its reason and message. */
        @JvmStatic
        fun toCameraAccessExceptionCompat(e: CameraAccessException): CameraAccessExceptionCompat =
            CameraAccessExceptionCompat(e.reason, e.message, e)
    }
}
