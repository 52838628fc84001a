/*
 * Tracking filter state for the initial view of a race, equal, hashed and printed only by that
 * race.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Race

class InitialStatus(val race: Race) : TrackingFilterState(true, false, false, false, false, false, false, true) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialStatus) return false
        // Superclass flags are ignored; only the race decides equality.
        if (race != other.race) return false
        return true
    }
    override fun hashCode(): Int {
        return race.hashCode()
    }
    override fun toString(): String {
        return "Initial(race=" + race + ")"
    }
}
