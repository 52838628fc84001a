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
}
