// Stand-in for the shrunk internal of Glide's active resources (the factory of the thread that
// drains collected references) under the name the code calls.
package threads

import android.os.Process
import java.util.concurrent.ThreadFactory

/**
 * Makes background-priority daemon threads for one of the merged factories.
 *
 * @param kind which factory this is; 2, the only one, names its threads "glide-active-resources"
 */
class NamedThreadFactory(kind: Int) : ThreadFactory {

    init {
        require(kind == 2) { "Unknown thread factory kind $kind" }
    }

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, "glide-active-resources")
        // The drain thread blocks for ever, so it must not keep the process alive.
        thread.isDaemon = true
        return thread
    }
}
