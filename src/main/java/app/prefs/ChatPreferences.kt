package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences, where the chat keeps its pending shop purchase. */
val Context.appPreferences: SharedPreferences
    get() = PreferenceUtils.getSharedPreferences(this)
