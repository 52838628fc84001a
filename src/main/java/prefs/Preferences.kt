package prefs

import android.content.SharedPreferences
import preferences.AppPreferences

/**
 * Access to the app's default preferences, for instance the stored push token.
 */
object Preferences {
    val defaultPreferences: SharedPreferences
        get() = AppPreferences.defaultPreferences
}
