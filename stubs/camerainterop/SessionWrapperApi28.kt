// Stand-in for the shrunk CameraX wrapper of a capture session on API 28 and higher
// (CameraCaptureSessionCompatApi28Impl: the session plus the extra parameters older levels need,
// none here) under the name the code calls.
package camerainterop

import android.hardware.camera2.CameraCaptureSession

class SessionWrapperApi28(
    /** The wrapped platform session. */
    val session: CameraCaptureSession?,
    /** Level-specific parameters; API 28 needs none, so callers pass null. */
    val params: Any?,
)
