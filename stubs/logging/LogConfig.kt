// Stand-in for the shrunk logging configuration under the name the code calls: the lowest
// priority the app writes to the device log.
package logging

import android.util.Log

object LogConfig {
    /** [Log.DEBUG] when debug logging is switched on for the tag "LogConfig", else [Log.INFO]. */
    val level: Int
        get() = if (Log.isLoggable("LogConfig", Log.DEBUG)) Log.DEBUG else Log.INFO
}
