package app.preferences

import android.content.SharedPreferences
import nu.veldezo.event_core.data.model.ProfileRole

/** The role the user picked for the events, kept in the app's preferences. */
object AppPreferences {
    private const val KEY_PROFILE_ROLE = "profile_role"

    @JvmField
    val preferences: SharedPreferences = app.prefs.AppPreferences.preferences

    /** startup: the app's default preferences, as the startup jobs read them. */
    @JvmStatic
    val defaultPreferences: SharedPreferences
        get() = preferences

    /** The stored role, null when none was picked (or the stored name is no longer a role). */
    @JvmStatic
    fun getProfileRole(): ProfileRole? =
        preferences.getString(KEY_PROFILE_ROLE, null)?.let { name -> ProfileRole.entries.find { it.name == name } }

    /** Stores [role] as the user's role. */
    @JvmStatic
    fun saveRole(role: ProfileRole) {
        preferences.edit().putString(KEY_PROFILE_ROLE, role.name).apply()
    }

    /** Stores [eventId] as the selected event; null forgets the selection. */
    @JvmStatic
    fun setSelectedEvent(eventId: Long?) {
        app.prefs.AppPreferences.setSelectedEventId(eventId)
    }

    /** The name an anonymous user goes by, null when none was entered. */
    @JvmStatic
    fun getAnonymousName(): String? = preferences.getString("anonymous_name", null)

    /** Stores [name] as the anonymous user's name. */
    @JvmStatic
    fun saveAnonymousName(name: String) {
        preferences.edit().putString("anonymous_name", name).apply()
    }
}
