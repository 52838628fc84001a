// Stand-in for the shrunk internal of Glide's active resources (the task that drains the queue of
// collected resource references) under the name the code calls.
package cleanup

import app.sync.DispatchHolder
import java.lang.ref.ReferenceQueue

/**
 * Waits on the reference queue of [holder] (a kind-11 holder) and hands each reference the
 * garbage collector enqueues to [DispatchHolder.onResourceReleased]. Interrupting the thread ends
 * the task.
 *
 * @param kind which of the merged tasks this is; 25, the only one, drains the queue
 */
class QueueDrainTask(kind: Int, private val holder: DispatchHolder) : Runnable {

    init {
        require(kind == 25) { "Unknown task kind $kind" }
    }

    override fun run() {
        val queue = holder.second as ReferenceQueue<*>
        while (!Thread.currentThread().isInterrupted) {
            val reference = try {
                queue.remove()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                return
            }
            holder.onResourceReleased(reference as com.bumptech.glide.load.engine.a_2)
        }
    }
}
