/*
 * Navigation action from the ranking list to the race list that passes the selected race id;
 * equals and hashCode compare that id alone.
 */
package ranking;

import android.os.Bundle;

import app.dispatch.StringBuilderFactory;

public final class ActionRankingListToRaceList implements y2.D_2 {
    public final long selectedRaceId;

    public ActionRankingListToRaceList(long selectedRaceId) {
        this.selectedRaceId = selectedRaceId;
    }

    @Override
    public int b() {
        // Fixed action id, returned by every instance whatever its race id.
        return 2131361960;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        // Each a() call builds a fresh Bundle, so a caller can change the result without affecting
        // later calls.
        bundle.putLong("selectedRaceId", this.selectedRaceId);
        return bundle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ActionRankingListToRaceList) && this.selectedRaceId == ((ActionRankingListToRaceList) other).selectedRaceId;
    }

    public int hashCode() {
        return Long.hashCode(this.selectedRaceId);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionRankingListToRaceList(selectedRaceId=");
        return StringBuilderFactory.appendAndBuild(this.selectedRaceId, ")", builder);
    }
}
