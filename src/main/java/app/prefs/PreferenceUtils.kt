package app.prefs

import android.content.Context
import android.content.SharedPreferences
import prefs.PreferenceProvider

/**
 * Opens the preferences the chat SDK keeps its values in (the API token of the app user).
 */
object PreferenceUtils {
    /** The app's default shared preferences. */
    fun getSharedPreferences(context: Context): SharedPreferences = PreferenceProvider.sharedPreferences(context)
}
