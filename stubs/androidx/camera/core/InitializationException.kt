// Stand-in for CameraX's InitializationException under the name the code calls.
package androidx.camera.core

class InitializationException(cause: Throwable?) : Exception(cause)
