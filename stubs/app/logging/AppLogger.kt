// Stand-in for the shrunk logging facade (Timber's static log call) under the package
// `app.logging` that the GPS location callback calls; it writes to the device log.
package app.logging

import android.util.Log

object AppLogger {
    /** selfie: logs [error] at error level. */
    fun logError(error: Throwable) = error(error)

    /** Logs [message] at debug level. */
    fun log(message: String) {
        Log.d("GpsTracking", message)
    }

    /** Logs [error] at error level. */
    fun error(error: Throwable) {
        Log.e("App", error.message, error)
    }

    // plus, selfie: the race view model's and the selfie coroutines' calls
    /** The logger itself, for callers that reach it as an instance. */
    @JvmField
    val instance: AppLogger = this

    /** chat: the logger as the close-channel registration reaches it (`AppLogger.log.debug`). */
    val log: AppLogger get() = this

    /** chat: logs [message] under [tag] at debug level. */
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Logs [message] at debug level. */
    fun debug(message: String) {
        Log.d("App", message)
    }

    /** Logs [error] with [message] at error level. */
    fun error(error: Throwable, message: String) {
        Log.e("App", message, error)
    }
}
