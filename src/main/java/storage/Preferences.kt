package storage

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PreferenceUtils

/**
 * The preferences the chat SDK restores its saved values from; the same file
 * [PreferenceUtils.getSharedPreferences] writes them to.
 */
object Preferences {
    fun get(context: Context): SharedPreferences = PreferenceUtils.getSharedPreferences(context)
}
