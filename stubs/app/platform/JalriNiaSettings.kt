// Stand-in for the Facebook SDK's logger (Logger's companion, reached through the SDK's settings)
// under the name the code calls: it writes to the device log.
package app.platform

import android.util.Log
import com.facebook.LoggingBehavior

object JalriNiaSettings {
    @JvmField
    val logger = Logger()

    class Logger {
        /** Logs [format] filled with [args] under [tag]. */
        fun logFormatted(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
            Log.d(tag, String.format(format, *args))
        }
    }
}
