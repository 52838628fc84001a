package runnables

import polling.PollingSession

/** One poll of [session]: runs [task], then schedules the next poll after the session's interval. */
class PollRunnable(private val session: PollingSession, private val task: () -> Unit) : Runnable {
    override fun run() {
        task()
        session.handler.postDelayed(this, session.intervalMillis)
    }
}
