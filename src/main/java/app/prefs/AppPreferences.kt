package app.prefs

import android.content.SharedPreferences
import nu.veldezo.event_core.data.model.UnitDistance
import preferences.AppPreferences as DefaultPreferences

/**
 * The session values of the app that outlive a restart: the access token, the selected event and the
 * unit distances are shown in.
 */
object AppPreferences {
    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_UNIT_DISTANCE = "unit_distance"

    /** The app's default preferences, where these values are kept. */
    val preferences: SharedPreferences
        get() = DefaultPreferences.defaultPreferences

    /**
     * The unit distances are shown in, stored by its name; kilometers when none or an unknown one
     * is stored.
     */
    fun unitDistance(): UnitDistance {
        val name = preferences.getString(KEY_UNIT_DISTANCE, null)
        return UnitDistance.entries.firstOrNull { it.name == name } ?: UnitDistance.KILOMETERS
    }

    /**
     * The stored access token, or null when there is none. Setting null removes it.
     */
    var accessToken: String?
        get() = DefaultPreferences.defaultPreferences.getString(KEY_ACCESS_TOKEN, null)
        set(value) {
            val editor = DefaultPreferences.defaultPreferences.edit()
            if (value == null) editor.remove(KEY_ACCESS_TOKEN) else editor.putString(KEY_ACCESS_TOKEN, value)
            editor.apply()
        }

    /**
     * Stores [eventId] as the selected event, the same value the event state reads back; null
     * clears the selection.
     */
    fun setSelectedEventId(eventId: Long?) {
        DefaultPreferences.setEventId(eventId)
    }
}
