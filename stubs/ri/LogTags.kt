// Stand-in for the shrunk logging settings of the chat library under the name the code calls.
package ri

import android.util.Log

object LogTags {
    /** The lowest android.util.Log priority the chat library logs. */
    @JvmStatic
    val logLevel: Int = Log.WARN
}
