package com.garnoro.close.utils

import android.util.Log

/**
 * A problem worth reporting that does not stop the app: creating it logs [message] (and [cause],
 * if any) as an error with this exception's stack trace, so it can be traced without being thrown.
 */
class LogForCrashlyticsException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    init {
        Log.e(TAG, message, this)
    }

    private companion object {
        const val TAG = "LogForCrashlytics"
    }
}
