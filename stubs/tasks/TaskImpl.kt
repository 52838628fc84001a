// Stand-in for Play services' internal Task implementation (the task a TaskCompletionSource or
// Tasks.call completes) under the name the code calls, with its listener queue.
package tasks

import com.google.android.gms.tasks.RuntimeExecutionException
import java.util.Queue
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

/**
 * A task completed once with a result or an exception; an exception that is a
 * [CancellationException] marks it canceled. Listeners wait in [listenerQueue] and each runs once,
 * when the task completes or, if it already has, when it is added.
 */
class TaskImpl<T> {
    /** A queued listener, told once that the task has completed. */
    interface Listener {
        fun onComplete(task: TaskImpl<*>)
    }

    private val lock = Any()
    private var complete = false
    private var result: T? = null
    private var exception: Exception? = null

    /** The listeners not yet told of completion, in the order they were added. */
    val listenerQueue: Queue<Listener> = ConcurrentLinkedQueue()

    /** True when the task completed with a [CancellationException]. */
    val canceled: Boolean
        get() = synchronized(lock) { exception is CancellationException }

    fun isComplete(): Boolean = synchronized(lock) { complete }

    fun isSuccessful(): Boolean = synchronized(lock) { complete && exception == null }

    /**
     * The result of a successful task. Throws when the task is not complete, when it was canceled,
     * and (wrapped) when it failed.
     */
    fun getResult(): T? =
        synchronized(lock) {
            check(complete) { "Task is not yet complete" }
            val failure = exception
            if (failure is CancellationException) {
                throw CancellationException("Task is already canceled.")
            }
            if (failure != null) {
                throw RuntimeExecutionException(failure)
            }
            result
        }

    fun getException(): Exception? = synchronized(lock) { exception }

    fun setResult(result: T?) {
        synchronized(lock) {
            check(!complete) { "Task is already complete" }
            this.result = result
            complete = true
        }
        flushIfComplete()
    }

    fun setException(exception: Exception) {
        synchronized(lock) {
            check(!complete) { "Task is already complete" }
            this.exception = exception
            complete = true
        }
        flushIfComplete()
    }

    /** Runs [listener] on [executor] with the result if the task succeeds. */
    fun addOnSuccessListener(executor: Executor, listener: SuccessListener): TaskImpl<T> {
        listenerQueue.add(
            object : Listener {
                override fun onComplete(task: TaskImpl<*>) {
                    if (task.isSuccessful()) {
                        executor.execute { listener.onResult(task.getResult()) }
                    }
                }
            }
        )
        flushIfComplete()
        return this
    }

    /** Runs [listener] on [executor] with the exception if the task fails without being canceled. */
    fun addOnFailureListener(executor: Executor, listener: FailureListener): TaskImpl<T> {
        listenerQueue.add(
            object : Listener {
                override fun onComplete(task: TaskImpl<*>) {
                    val failure = task.getException()
                    if (failure != null && failure !is CancellationException) {
                        executor.execute { listener.onException(failure) }
                    }
                }
            }
        )
        flushIfComplete()
        return this
    }

    /** Once the task is complete, tells every queued listener and removes it from the queue. */
    fun flushIfComplete() {
        if (!isComplete()) {
            return
        }
        while (true) {
            val listener = listenerQueue.poll() ?: return
            listener.onComplete(this)
        }
    }
}
