package logging

import android.content.Context
import android.util.Log
import android.widget.Toast

/** Logs the app's errors; one with [includeToastMessage] is also shown to the user as a toast. */
class Logger(private val context: Context) {
    fun e(message: String, includeToastMessage: Boolean = false) {
        Log.e("SportID", message)
        if (includeToastMessage) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /** The app-wide debug log (the first-commit callers write Logger.instance.debug). */
        val instance: Companion get() = this

        /** selfie: the app-wide log under the name the selfie sheet calls (Logger.INSTANCE.error). */
        val INSTANCE: Companion get() = this

        fun error(error: Throwable) {
            Log.e("EventApp", error.message, error)
        }

        fun debug(message: String) {
            Log.d("EventApp", message)
        }
    }
}
