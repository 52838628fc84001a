// Stand-in for the shrunk CameraX Futures.propagate helper under the name the code calls: it completes
// a completer with the outcome of another future.
package futures

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import completion.FormTopUtilsDelegate
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object FuturePropagation {
    /**
     * When [input] is done, sets its value on [completer] or fails it with its error, on [executor].
     * With [propagateCancellation], cancelling the completer's future cancels [input] too.
     */
    @JvmStatic
    fun propagate(
        propagateCancellation: Boolean,
        input: com.google.common.util.concurrent.g_2,
        completer: FormTopUtilsDelegate,
        executor: Executor
    ) {
        val source = input as ListenableFuture<*>
        source.addListener({
            try {
                completer.set(source.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                completer.setException(e)
            } catch (e: InterruptedException) {
                completer.setException(e)
            }
        }, executor)
        if (propagateCancellation) {
            val target = completer.future as ListenableFuture<*>?
            target?.addListener({
                if (target.isCancelled) {
                    source.cancel(true)
                }
            }, MoreExecutors.directExecutor())
        }
    }
}
