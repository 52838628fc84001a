/*
 * Carries two long navigation arguments, a selected participant id and a race id, with value
 * equality. fromBundle reads both keys and throws IllegalArgumentException when either is missing.
 * equals and hashCode both use the two fields, and toString labels them
 * CompareToMyFavouritesFragmentArgs.
 */
package app.race.fragments;

import app.dispatch.StringBuilderFactory;

import android.os.Bundle;

import app.util.HashUtils;

import app.navigation.ProfileSetupNavArgs;

public final class CompareToMyFavouritesArgs implements ProfileSetupNavArgs {
    public final long selectedParticipantId;
    public final long raceId;

    public CompareToMyFavouritesArgs(long selectedParticipantId, long raceId) {
        this.selectedParticipantId = selectedParticipantId;
        this.raceId = raceId;
    }

    public static final CompareToMyFavouritesArgs fromBundle(Bundle bundle) {
        long selectedParticipantId;
        // The first key is checked through HashUtils.containsArgument, which also receives the
        // parameter name and the class. The second key is checked with Bundle.containsKey
        // directly.
        if (HashUtils.containsArgument(bundle, "bundle", CompareToMyFavouritesArgs.class, "selectedParticipantId")) {
            // Bundle.getLong yields 0 for an absent key, so without the presence check a missing
            // id would silently become 0.
            selectedParticipantId = bundle.getLong("selectedParticipantId");
        } else {
            throw new IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue");
        }
        long raceId;
        if (bundle.containsKey("raceId")) {
            raceId = bundle.getLong("raceId");
        } else {
            throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
        }
        return new CompareToMyFavouritesArgs(selectedParticipantId, raceId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CompareToMyFavouritesArgs)) {
            return false;
        }
        CompareToMyFavouritesArgs that = (CompareToMyFavouritesArgs) object;
        // Both ids must match; an instance of any other type is never equal.
        if (selectedParticipantId != that.selectedParticipantId) {
            return false;
        }
        return raceId == that.raceId;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: with ids 1 and 2, Long.hashCode gives 1 and 2, so
        // the result is 31*1+2 = 33.
        int result = Long.hashCode(selectedParticipantId);
        result = 31 * result + Long.hashCode(raceId);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CompareToMyFavouritesFragmentArgs(selectedParticipantId=").append(selectedParticipantId)
                .append(", raceId=");
        return StringBuilderFactory.appendAndBuild(raceId, ")", builder);
    }
}
