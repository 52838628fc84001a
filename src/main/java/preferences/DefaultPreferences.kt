package preferences

import android.content.SharedPreferences

/**
 * The app's default preferences, the same file as [AppPreferences.defaultPreferences].
 */
val defaultPreferences: SharedPreferences
    get() = AppPreferences.defaultPreferences
