/*
 * Value holder for two navigation arguments, selectedParticipantId and raceId. fromBundle reads
 * them from a Bundle and throws unless both are present, and equals and hashCode compare them by
 * value.
 */
package app.compare2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.dispatch.StringBuilderFactory;
import app.util.HashUtils;

public final class CompareToEventFragmentArgs implements NavArgs {

    public final long raceId;

    public final long selectedParticipantId;

    /**
     * Parameter order is selectedParticipantId then raceId, the reverse of the field declarations;
     * both are long, so a swap still compiles.
     */
    public CompareToEventFragmentArgs(long selectedParticipantId, long raceId) {
        this.selectedParticipantId = selectedParticipantId;
        this.raceId = raceId;
    }

    public static final CompareToEventFragmentArgs fromBundle(Bundle bundle) {
        long selectedParticipantId;
        // Both keys are required, with selectedParticipantId checked first; a missing key throws
        // IllegalArgumentException instead of falling back to a default.
        if (HashUtils.containsArgument(bundle, "bundle", CompareToEventFragmentArgs.class, "selectedParticipantId")) {
            selectedParticipantId = bundle.getLong("selectedParticipantId");
        } else {
            throw new IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("raceId")) {
            return new CompareToEventFragmentArgs(selectedParticipantId, bundle.getLong("raceId"));
        }
        throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompareToEventFragmentArgs)) {
            return false;
        }
        CompareToEventFragmentArgs compareToEventFragmentArgs = (CompareToEventFragmentArgs) obj;
        if (this.selectedParticipantId != compareToEventFragmentArgs.selectedParticipantId) {
            return false;
        }
        return this.raceId == compareToEventFragmentArgs.raceId;
    }

    public final int hashCode() {
        // Example: selectedParticipantId 1 and raceId 2 give 1*31 + 2 = 33, while the swapped pair
        // gives 2*31 + 1 = 63.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.selectedParticipantId) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CompareToEventFragmentArgs(selectedParticipantId=");
        builder.append(this.selectedParticipantId);
        builder.append(", raceId=");
        return StringBuilderFactory.appendAndBuild(this.raceId, ")", builder);
    }
}
