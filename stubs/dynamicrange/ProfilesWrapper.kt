// Stand-in for the shrunk CameraX wrapper of the dynamic range profiles a camera reports
// (DynamicRangesCompatApi33Impl) under the name the code calls.
package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles

class ProfilesWrapper(
    /** The profiles the camera reports; null for a camera that reports none (standard range only). */
    val profiles: DynamicRangeProfiles?,
)
