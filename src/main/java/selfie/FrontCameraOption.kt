package selfie

import androidx.camera.core.CameraSelector

/** Front-facing camera, the one selfies are taken with by default. */
object FrontCameraOption : CameraOption(CameraSelector.DEFAULT_FRONT_CAMERA)
