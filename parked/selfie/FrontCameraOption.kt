package selfie

import androidx.camera.core.CameraSelector
import annotations.PlayerBase

/** Front-facing camera, the one selfies are taken with by default. */
object FrontCameraOption : PlayerBase(CameraSelector.DEFAULT_FRONT_CAMERA)
