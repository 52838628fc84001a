// Stand-in for the shrunk internal of Bugsnag's Logger under the name the code calls: the
// library's own messages (configuration problems, device ID failures) go to logcat under "Bugsnag".
package com.bugsnag.android

import android.util.Log

class i0_2 {

    /** Logs an error, e.g. a rejected configuration value. */
    fun a(msg: String) {
        Log.e(TAG, msg)
    }

    /** Logs a warning together with the exception that caused it. */
    fun b(msg: String, throwable: Throwable) {
        Log.w(TAG, msg, throwable)
    }

    /** Logs a warning. */
    fun g(msg: String) {
        Log.w(TAG, msg)
    }

    private companion object {
        const val TAG = "Bugsnag"
    }
}
