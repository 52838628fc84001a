/*
 * Navigation direction whose only argument is raceId, sent under the key "raceId" and used alone
 * for equality and hashing.
 */
package app.tracking;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.dispatch.StringBuilderFactory;

public final class ActionTrackingMapToRaceDetail implements NavDirections {
    public final long raceId;

    public ActionTrackingMapToRaceDetail(long raceId) {
        this.raceId = raceId;
    }

    @Override
    public final int getActionId() {
        // Fixed action id reported to the navigation library, the same for every instance.
        return 2131361998;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTrackingMapToRaceDetail)) {
            return false;
        }
        ActionTrackingMapToRaceDetail actionTrackingMapToRaceDetail = (ActionTrackingMapToRaceDetail) obj;
        return this.raceId == actionTrackingMapToRaceDetail.raceId;
    }

    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so raceId 5 hashes to 5 and raceId
        // 4294967296 hashes to 1.
        return Long.hashCode(this.raceId);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionTrackingMapToRaceDetail(raceId=");
        return StringBuilderFactory.appendAndBuild(this.raceId, ")", builder);
    }
}
