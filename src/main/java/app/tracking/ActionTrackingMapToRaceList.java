/*
 * Navigation direction carrying one selectedRaceId, which goes into the argument Bundle under the
 * same key and is compared by value.
 */
package app.tracking;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.dispatch.StringBuilderFactory;

public final class ActionTrackingMapToRaceList implements NavDirections {
    public final long selectedRaceId;

    public ActionTrackingMapToRaceList(long selectedRaceId) {
        this.selectedRaceId = selectedRaceId;
    }

    @Override
    public final int getActionId() {
        return 2131361999;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on each call, so a caller that changes the returned Bundle does
        // not affect later calls.
        bundle.putLong("selectedRaceId", this.selectedRaceId);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTrackingMapToRaceList)) {
            return false;
        }
        ActionTrackingMapToRaceList actionTrackingMapToRaceList = (ActionTrackingMapToRaceList) obj;
        return this.selectedRaceId == actionTrackingMapToRaceList.selectedRaceId;
    }

    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so selectedRaceId -1 hashes to
        // 0, the same as selectedRaceId 0.
        return Long.hashCode(this.selectedRaceId);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionTrackingMapToRaceList(selectedRaceId=");
        return StringBuilderFactory.appendAndBuild(this.selectedRaceId, ")", builder);
    }
}
