package app.log

import android.util.Log

/**
 * Logging settings of the chat SDK.
 */
object LogTags {
    /**
     * The lowest priority the SDK writes to the device log: [Log.DEBUG] when debug logging is
     * switched on for the tag "CloseChannel", otherwise [Log.WARN].
     */
    val logLevel: Int
        get() = if (Log.isLoggable("CloseChannel", Log.DEBUG)) Log.DEBUG else Log.WARN

    /** Writes [message] to the device log at debug priority when debug logging is on. */
    fun debug(message: String) {
        if (logLevel <= Log.DEBUG) Log.d("CloseChannel", message)
    }
}
