package display

import android.content.Context
import util.isDarkMode

/**
 * Night-mode checks for callers that want a plain function.
 */
object DarkModeUtils {
    /** Whether [context] currently shows the dark (night) theme. */
    fun isDarkMode(context: Context): Boolean = context.isDarkMode
}
