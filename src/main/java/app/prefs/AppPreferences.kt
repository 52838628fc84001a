package app.prefs

/**
 * The session values of the app that outlive a restart: the access token and the selected event.
 */
object AppPreferences {
    private const val KEY_ACCESS_TOKEN = "access_token"

    /**
     * The stored access token, or null when there is none. Setting null removes it.
     */
    var accessToken: String?
        get() = preferences.AppPreferences.defaultPreferences.getString(KEY_ACCESS_TOKEN, null)
        set(value) {
            val editor = preferences.AppPreferences.defaultPreferences.edit()
            if (value == null) editor.remove(KEY_ACCESS_TOKEN) else editor.putString(KEY_ACCESS_TOKEN, value)
            editor.apply()
        }

    /**
     * Stores [eventId] as the selected event, the same value the event state reads back; null
     * clears the selection.
     */
    fun setSelectedEventId(eventId: Long?) {
        preferences.AppPreferences.setEventId(eventId)
    }
}
