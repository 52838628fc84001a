// Stand-in for Play services' TaskExecutors under the name the code calls.
package tasks

import java.util.concurrent.Executor

object TaskExecutors {
    /** Runs each command at once on the calling thread. */
    @JvmField
    val DIRECT: Executor = Executor { command -> command.run() }
}
