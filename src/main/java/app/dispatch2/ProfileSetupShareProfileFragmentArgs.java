/*
 * Holds the two navigation arguments of the share-profile step and rebuilds them from a Bundle.
 * Equality, hashing and the text form all use both fields.
 */
package app.dispatch2;

import android.os.Bundle;

import navigation.ProfileSetupNavArgs;

import utils.HashUtils;

public final class ProfileSetupShareProfileFragmentArgs implements ProfileSetupNavArgs {
    public final boolean isPrivate;
    public final long participantId;

    public ProfileSetupShareProfileFragmentArgs(boolean isPrivate, long participantId) {
        this.participantId = participantId;
        this.isPrivate = isPrivate;
    }

    /**
     * Both keys are required and have no default value. participantId is checked first, so a
     * bundle missing both keys reports participantId.
     */
    public static final ProfileSetupShareProfileFragmentArgs fromBundle(Bundle bundle) {
        String message;
        boolean isPrivate;
        if (HashUtils.hasArgument(bundle, "bundle", ProfileSetupShareProfileFragmentArgs.class, "participantId")) {
            // The key is checked before reading because Bundle.getLong returns 0 for an absent
            // key, which would pass for a real id.
            long participantId = bundle.getLong("participantId");
            if (bundle.containsKey("isPrivate")) {
                isPrivate = bundle.getBoolean("isPrivate");
                return new ProfileSetupShareProfileFragmentArgs(isPrivate, participantId);
            } else {
                message = "Required argument \"isPrivate\" is missing and does not have an android:defaultValue";
                throw new IllegalArgumentException(message);
            }
        } else {
            message = "Required argument \"participantId\" is missing and does not have an android:defaultValue";
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final boolean equals(Object that) {
        // Identity is checked first. Otherwise the other object must be this type with the same
        // participantId and then the same isPrivate.
        if (this != that) {
            if (!(that instanceof ProfileSetupShareProfileFragmentArgs)) {
                return false;
            } else if (this.participantId != ((ProfileSetupShareProfileFragmentArgs)that).participantId) {
                return false;
            } else {
                return this.isPrivate == ((ProfileSetupShareProfileFragmentArgs)that).isPrivate;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines participantId then isPrivate with factor 31, matching the fields equals
        // compares. For example, id 5 and false give 5*31+1237 = 1392.
        int result = Long.hashCode(this.participantId);
        result = result * 31 + Boolean.hashCode(this.isPrivate);
        return result;
    }

    @Override
    public final String toString() {
        String text = "ProfileSetupShareProfileFragmentArgs(participantId=" + this.participantId + ", isPrivate=" + this.isPrivate + ')';
        return text;
    }
}
