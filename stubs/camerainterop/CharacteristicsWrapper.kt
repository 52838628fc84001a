// Stand-in for the shrunk CameraX wrapper of a camera's characteristics
// (CameraCharacteristicsCompat) under the name the code calls.
package camerainterop

import android.hardware.camera2.CameraCharacteristics

class CharacteristicsWrapper(private val characteristics: CameraCharacteristics) {

    /** The value of [key], or null when the camera does not report it. */
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
