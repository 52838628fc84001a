package prefs

import android.content.Context
import android.content.SharedPreferences
import app.util3.getAppPreferences

/** Hands out the app's default shared preferences. */
object PreferenceProvider {

    /** The same file the platform's default preferences use: "<package>_preferences". */
    fun sharedPreferences(context: Context): SharedPreferences = getAppPreferences(context)
}
