// Stand-in for Play services' internal completion entry that tells an OnCanceledListener, on its
// executor, that the task was canceled.
package tasks

import java.util.concurrent.Executor

class CanceledCompletion(
    private val executor: Executor,
    private val listener: OnCanceledListener,
) : TaskImpl.Listener {
    override fun onComplete(task: TaskImpl<*>) {
        if (task.canceled) {
            executor.execute { listener.onCanceled() }
        }
    }
}
