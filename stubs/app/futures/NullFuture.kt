// Stand-in for CameraX's shrunk immediate-null future under the name the code calls.
package app.futures

object NullFuture {
    @JvmField
    val instance = FutureUtils.immediate(null)
}
