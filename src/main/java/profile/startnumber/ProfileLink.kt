package profile.startnumber

import nu.veldezo.event_core.data.model.Profile

/**
 * Whether the profile is linked to a participant of the event: it has a participant whose start
 * number is the one stored in the profile's event settings.
 */
fun Profile.isLinked(): Boolean {
    val number = participant?.startNumber ?: return false
    return number == eventSettings?.startNumber
}
