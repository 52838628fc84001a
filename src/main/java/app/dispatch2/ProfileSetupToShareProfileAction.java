/*
 * Navigation direction to the share-profile step, carrying a participant id and a privacy flag.
 * getArguments writes them under the same keys that
 * ProfileSetupShareProfileFragmentArgs.fromBundle requires, so the key names in the two classes
 * must stay identical.
 */
package app.dispatch2;

import android.os.Bundle;

import navigation.ProfileSetupNavDirections;

public final class ProfileSetupToShareProfileAction implements ProfileSetupNavDirections {
    public final boolean isPrivate;
    public final long participantId;

    public ProfileSetupToShareProfileAction(boolean isPrivate, long participantId) {
        this.participantId = participantId;
        this.isPrivate = isPrivate;
    }


    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that changes it does not affect this
        // object.
        Bundle bundle = new Bundle();
        bundle.putLong("participantId", this.participantId);
        bundle.putBoolean("isPrivate", this.isPrivate);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The action id is fixed and does not depend on the arguments.
        return 2131361945;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (!(that instanceof ProfileSetupToShareProfileAction)) {
                return false;
            } else if (this.participantId != ((ProfileSetupToShareProfileAction)that).participantId) {
                return false;
            } else {
                return this.isPrivate == ((ProfileSetupToShareProfileAction)that).isPrivate;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same formula as the args class. For example, id 5 and true give 5*31+1231 =
        // 1386.
        int result = Long.hashCode(this.participantId);
        result = result * 31 + Boolean.hashCode(this.isPrivate);
        return result;
    }

    @Override
    public final String toString() {
        String text = "ActionProfileSetupFragmentToProfileSetupShareProfileFragment(participantId=" + this.participantId + ", isPrivate=" + this.isPrivate + ')';
        return text;
    }
}
