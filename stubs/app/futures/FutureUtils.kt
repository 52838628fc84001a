// Stand-in for CameraX's shrunk Futures.immediateFuture under the name the code calls; Guava's does
// the work.
package app.futures

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object FutureUtils {
    @JvmStatic
    fun immediate(value: Any?): ListenableFuture<*> = Futures.immediateFuture(value)
}
