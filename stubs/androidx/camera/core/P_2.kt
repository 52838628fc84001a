// Stand-in for the shrunk CameraX OperationCanceledException under the name the code calls: the
// failure a camera operation's future gets when the operation was cancelled.
package androidx.camera.core

class P_2(message: String?, cause: Throwable?) : Exception(message, cause)
