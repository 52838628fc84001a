package polling

import android.os.Handler
import android.os.Looper
import app.di.handlers.LambdaDispatcher
import runnables.PollRunnable

/** Runs a task now and then every [intervalMillis] on [handler]'s thread, until it is stopped. */
class PollingSession(
    val intervalMillis: Long,
    val handler: Handler = Handler(Looper.getMainLooper()),
) {
    /** Starts polling with [task]; the returned callback stops it (whatever it is called with). */
    fun start(task: () -> Unit): (Any?) -> Any? {
        val runnable = PollRunnable(this, task)
        handler.post(runnable)
        return LambdaDispatcher(this, 16, runnable)
    }
}
