// Stand-in for the shrunk CameraX wrapper of the platform camera manager (CameraManagerCompat,
// which caches each camera's characteristics) under the name the code calls.
package cameracompat

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import camerainterop.CharacteristicsWrapper

class CameraManagerCompat(private val cameraManager: CameraManager) {

    private val characteristics = HashMap<String, CharacteristicsWrapper>()

    /**
     * The characteristics of camera [cameraId], read from the platform once and then served from
     * the cache.
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraCharacteristics(cameraId: String): CharacteristicsWrapper =
        synchronized(characteristics) {
            characteristics.getOrPut(cameraId) {
                try {
                    CharacteristicsWrapper(cameraManager.getCameraCharacteristics(cameraId))
                } catch (e: CameraAccessException) {
                    throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
                }
            }
        }
}
