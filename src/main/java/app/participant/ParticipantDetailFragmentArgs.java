/*
 * Holds the participant id argument for the participant detail sheet. fromBundle reads it from a
 * Bundle and requires the key to be present. equals and hashCode depend only on that id.
 */
package app.participant;

import android.os.Bundle;

import app.dispatch.StringBuilderFactory;
import app.util.HashUtils;

import y2.g_2;

// NavArgs data class for ParticipantDetailBottomSheetFragmentArgs
public final class ParticipantDetailFragmentArgs implements g_2 {
    public final long participantId;

    public ParticipantDetailFragmentArgs(long participantId) {
        this.participantId = participantId;
    }

    public static final ParticipantDetailFragmentArgs fromBundle(Bundle bundle) {
        // There is no default value, so a bundle without participantId throws instead of silently
        // yielding 0.
        if (!HashUtils.hasArgument(bundle, "bundle", ParticipantDetailFragmentArgs.class, "participantId")) {
            throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
        }
        // Read only after the presence check, so a stored 0 is kept as a real id.
        long participantId = bundle.getLong("participantId");
        return new ParticipantDetailFragmentArgs(participantId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantDetailFragmentArgs)) {
            return false;
        }
        ParticipantDetailFragmentArgs other = (ParticipantDetailFragmentArgs) obj;
        return participantId == other.participantId;
    }

    @Override
    public final int hashCode() {
        // For example, participantId 5 hashes to 5, and 2^32 hashes to 1 because the high and low
        // halves are XORed.
        return Long.hashCode(participantId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ParticipantDetailBottomSheetFragmentArgs(participantId=");
        // Produces, for example, "ParticipantDetailBottomSheetFragmentArgs(participantId=5)".
        return StringBuilderFactory.appendAndBuild(participantId, ")", builder);
    }
}
