/*
 * Tracking filter state for a finished participant, whose equality, hashing and text form come
 * only from that participant.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant

class FinishedStatus(val participant: Participant) : TrackingFilterState(true, false, false, false, false, false, false, true) {
    /**
     * The flags passed to the superclass are not compared; two instances are equal exactly when
     * their participants are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedStatus) return false
        if (participant != other.participant) return false
        return true
    }
    override fun hashCode(): Int {
        return participant.hashCode()
    }
    override fun toString(): String {
        return "Finished(participant=" + participant + ")"
    }
}
