// Stand-in for CameraX's CameraFactory under the name the code calls: the ids of the cameras it
// knows and the camera of an id.
package cameras

interface CameraFactory {
    val availableCameraIds: Collection<String>

    fun getCamera(id: String): Any
}
