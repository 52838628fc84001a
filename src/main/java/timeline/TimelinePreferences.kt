package timeline

import android.content.SharedPreferences
import preferences.AppPreferences
import prefs.Preferences

/*
 * The timeline's settings in the app's default preferences, read under the names its view model
 * and callbacks use.
 */

/** The id of the event stored as selected, or null when none is. */
fun Preferences.storedEventId(): Long? = AppPreferences.getEventId()

/**
 * The ids of the events already opened, stored in [preferences] under "opened_events" as ids
 * joined by "," (for example "12,40"); empty when none was.
 */
fun Preferences.openedEvents(preferences: SharedPreferences): List<Long> =
    preferences.getString("opened_events", null)
        ?.split(",")
        ?.mapNotNull { it.toLongOrNull() }
        .orEmpty()
