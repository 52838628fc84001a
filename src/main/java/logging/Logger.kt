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

        fun debug(message: String) {
            Log.d("EventApp", message)
        }
    }
}
