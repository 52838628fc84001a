// Stand-in for the shrunk logging facade (Timber's static entry points) under the name the code
// calls; it writes to the device log.
package logging

import android.util.Log

object AppLogger {
    private const val TAG = "App"

    /** The logger itself, for callers that reach it as an instance. */
    @JvmField
    val instance: AppLogger = this

    /** Logs an empty line at debug level (the map layer's supplier logs it, kind 2). */
    fun log() = debug("")

    /** Logs [message] under [tag] at debug level. */
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Logs [message] formatted with [args] at debug level (Timber's d). */
    fun log(message: String, vararg args: Any?) = debug(message, *args)

    /** Logs [message] as an error. */
    fun error(message: String) {
        Log.e(TAG, message)
    }

    /** Logs [message] as an error, under Timber's short name. */
    fun e(message: String) = error(message)

    /** Logs [throwable] as an error. */
    fun exception(throwable: Throwable) = error(throwable)

    /** Logs a debug message when [LogConfig.level] allows it; [args] are applied with String.format. */
    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        if (LogConfig.level <= Log.DEBUG) {
            Log.d(TAG, if (args.isEmpty()) message else String.format(message, *args))
        }
    }

    /** Logs [throwable] as a warning. */
    @JvmStatic
    fun warn(throwable: Throwable) {
        Log.w(TAG, throwable)
    }

    /** Logs [throwable] as an error. */
    @JvmStatic
    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }
}
