package job

/** A job of the chat API that can be cancelled; its callback hears how it ended. */
open class CancellableJob {
    var callback: Any? = null
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}
