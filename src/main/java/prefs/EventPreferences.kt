package prefs

import android.content.SharedPreferences
import za.F_2

/** The app's own preferences ("event"), set at start-up. */
object EventPreferences {
    lateinit var preferences: SharedPreferences
    lateinit var moshi: F_2

    /** The display settings; setting is the night mode, following the system until one is chosen. */
    fun getSettings(): Settings = Settings(preferences.getInt("setting", Settings.FOLLOW_SYSTEM))

    class Settings(val setting: Int) {
        companion object {
            const val FOLLOW_SYSTEM = -1
        }
    }
}
