/*
 * Carries a participant id and a race id to a fixed navigation action. a() writes both ids into a
 * Bundle, and b() returns the action's resource id. equals and hashCode compare and combine only
 * the two ids.
 */
package app.participant;

import android.os.Bundle;

import app.dispatch.StringBuilderFactory;

import y2.D_2;

// NavDirections data class for ParticipantDetailBottomSheetFragmentDirections
public final class ActionToTracxPlus implements D_2 {
    public final long participantId;
    public final long raceId;

    public ActionToTracxPlus(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        // These keys are the argument names the destination reads, so renaming them breaks that
        // lookup.
        bundle.putLong("participantId", participantId);
        bundle.putLong("raceId", raceId);
        return bundle;
    }

    @Override
    public final int b() {
        return 2131361942;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToTracxPlus)) {
            return false;
        }
        ActionToTracxPlus actionToTracxPlus = (ActionToTracxPlus) obj;
        long otherParticipantId = actionToTracxPlus.participantId;
        // Equal only when both ids match; objects of other types are never equal.
        if (this.participantId != otherParticipantId) {
            return false;
        }
        return raceId == actionToTracxPlus.raceId;
    }

    @Override
    public final int hashCode() {
        // For example, participantId 1 and raceId 2 give 1 × 31 + 2 = 33, while swapping the ids
        // gives 2 × 31 + 1 = 63.
        int hash = Long.hashCode(participantId) * 31;
        return Long.hashCode(raceId) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionParticipantDetailBottomSheetFragmentToTracxPlus(participantId=")
                .append(participantId).append(", raceId=");
        // Produces, for example, "...(participantId=1, raceId=2)".
        return StringBuilderFactory.appendAndBuild(raceId, ")", builder);
    }
}
