package selfie

import androidx.camera.core.CameraSelector
import annotations.PlayerBase

/** Back-facing camera. */
object BackCameraOption : PlayerBase(CameraSelector.DEFAULT_BACK_CAMERA)
