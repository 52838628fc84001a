// Stand-in for the Play services task runnable that runs a callable on an executor and completes a
// task with its result or its failure (variant 4 of the shrunk runnable: Tasks.call).
package runner

import java.util.concurrent.Callable

class CallableRunnable(
    private val task: tasks.TaskImpl<Any?>,
    private val variant: Int,
    private val callable: Callable<*>,
) : Runnable {
    override fun run() {
        check(variant == 4) { "Unknown task runnable $variant" }
        try {
            task.setResult(callable.call())
        } catch (exception: Exception) {
            task.setException(exception)
        } catch (throwable: Throwable) {
            task.setException(RuntimeException(throwable))
        }
    }
}
