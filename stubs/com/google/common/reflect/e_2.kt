// Stand-in for a shrunk logging helper (the camera library's Logger) under the name the code
// calls: N logs a warning.
package com.google.common.reflect

import android.os.Build
import android.util.Log

object e_2 {
    /** Logs [message] as a warning under [tag]. */
    @JvmStatic
    fun N(tag: String, message: String) {
        // Platform tags were limited to 23 characters before API 26.
        val shortTag = if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
        Log.w(shortTag, message)
    }
}
