package selfie

import androidx.camera.core.CameraSelector

/** Back-facing camera. */
object BackCameraOption : CameraOption(CameraSelector.DEFAULT_BACK_CAMERA)
