/*
 * Navigation action from the ranking list to the search screen, carrying a race id and a ranking
 * id; both fields take part in equals, hashCode and toString.
 */
package ranking;

import android.os.Bundle;

import app.dispatch.StringBuilderFactory;

public final class ActionRankingListToSearchRankingFragment implements y2.D_2 {
    public final long raceId;
    public final long rankingId;

    public ActionRankingListToSearchRankingFragment(long raceId, long rankingId) {
        this.raceId = raceId;
        this.rankingId = rankingId;
    }

    @Override
    public int b() {
        return 2131361963;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putLong("raceId", this.raceId);
        // Both ids are written on every call, so the bundle always holds both keys, which
        // SearchRankingFragmentArgs.fromBundle requires.
        bundle.putLong("rankingId", this.rankingId);
        return bundle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionRankingListToSearchRankingFragment)) {
            return false;
        }
        ActionRankingListToSearchRankingFragment actionRankingListToSearchRankingFragment = (ActionRankingListToSearchRankingFragment) other;
        return this.raceId == actionRankingListToSearchRankingFragment.raceId && this.rankingId == actionRankingListToSearchRankingFragment.rankingId;
    }

    public int hashCode() {
        // Uses the usual multiplier of 31: raceId 2 and rankingId 5 give 2 * 31 + 5 = 67, while
        // swapping them gives 5 * 31 + 2 = 157, so the order of the ids matters.
        return Long.hashCode(this.rankingId) + (Long.hashCode(this.raceId) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionRankingListToSearchRankingFragment(raceId=");
        builder.append(this.raceId);
        builder.append(", rankingId=");
        return StringBuilderFactory.appendAndBuild(this.rankingId, ")", builder);
    }
}
