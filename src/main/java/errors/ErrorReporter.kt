package errors

import android.util.Log
import network.ApiResponse

/** Records API errors that no screen handles, so they are not lost silently. */
object ErrorReporter {

    /** accounts: the login's result callback reports through ErrorHandler.instance. */
    val instance: ErrorReporter get() = this

    private const val TAG = "ErrorReporter"

    /** Logs [error] with its HTTP status and message. */
    fun report(error: nu.veldezo.shared.data.model.NetworkError) {
        Log.w(TAG, "Unhandled API error ${error.code}: ${error.message}")
        // accounts: the user sees the error (a refused login's, for one).
        error.message?.let { android.widget.Toast.makeText(app.AppInfo.application, it, android.widget.Toast.LENGTH_LONG).show() }
    }
}

/** The name the login's result callback reports under. */
typealias ErrorHandler = ErrorReporter
