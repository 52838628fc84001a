// Stand-in for the shrunk logging facade (Timber's static entry points) under the name the code
// calls; it writes to the device log.
package logging

import android.util.Log

object AppLogger {
    private const val TAG = "App"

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
