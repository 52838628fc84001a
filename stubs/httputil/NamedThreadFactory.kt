// Stand-in for the shrunk internal of an HTTP client's utilities (a thread factory that names its
// threads) under the name the code calls.
package httputil

import java.util.concurrent.ThreadFactory

/** Creates threads called [name], as daemon threads when [daemon] is true. */
class NamedThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
