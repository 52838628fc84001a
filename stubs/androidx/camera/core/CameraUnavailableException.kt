// Stand-in for CameraX's CameraUnavailableException under the name the code calls.
package androidx.camera.core

class CameraUnavailableException(message: String?) : Exception(message)
