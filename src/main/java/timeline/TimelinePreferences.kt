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

/**
 * The ids of the events whose welcome was already shown, stored under "welcome_shown" as ids joined
 * by ";" (for example "12;40"); empty when none was.
 */
fun AppPreferences.welcomeShownEventIds(): List<Long> =
    defaultPreferences.getString("welcome_shown", null)
        ?.split(";")
        ?.mapNotNull { it.toLongOrNull() }
        .orEmpty()

/** The ids of the events whose welcome was already shown; see [AppPreferences.welcomeShownEventIds]. */
fun Preferences.welcomeShownEventIds(): List<Long> = AppPreferences.welcomeShownEventIds()

/**
 * The ids of the events whose past-event notice the user dismissed, stored in [preferences] under
 * "dismissed_events" as ids joined by ","; empty when none was.
 */
fun AppPreferences.dismissedEventIds(preferences: SharedPreferences): List<Long> =
    preferences.getString("dismissed_events", null)
        ?.split(",")
        ?.mapNotNull { it.toLongOrNull() }
        .orEmpty()
