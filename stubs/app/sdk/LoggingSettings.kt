// Stand-in for the Facebook SDK's shrunk logging-behavior check under the name the code calls; no
// behavior is switched on here.
package app.sdk

import com.facebook.LoggingBehavior

object LoggingSettings {
    @JvmStatic
    fun check(behavior: LoggingBehavior): Boolean = false
}
