package util

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Facts about the app the chat SDK runs in.
 */
object SdkEnvironment {
    /** Whether the host app is a debuggable build. */
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
