// Stand-in for the shrunk CameraX HandlerScheduledFuture under the name the code calls: a callable
// posted to a Handler whose result completes the future it was scheduled as.
package androidx.camera.core.impl.utils.executor

import completion.FormTopUtilsDelegate
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs [callable] when the handler gets to it and completes the completer in [a] with the result or
 * the error. The completer is taken out of [a] first, so a cancelled future (whose completer was
 * already taken) is not completed, and the callable runs at most once.
 */
class c_2(private val callable: Callable<*>) : Runnable {
    @JvmField val a = AtomicReference<FormTopUtilsDelegate?>(null)

    override fun run() {
        val completer = a.getAndSet(null) ?: return
        try {
            completer.set(callable.call())
        } catch (e: Exception) {
            completer.setException(e)
        }
    }
}
