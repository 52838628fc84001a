/*
 * Navigation action from the ranking list to the ranking filter screen, carrying the ranking id as
 * its only argument and as the sole basis of equality.
 */
package ranking;

import android.os.Bundle;

import app.dispatch.StringBuilderFactory;

public final class ActionRankingListToRankingFilterFragment implements y2.D_2 {
    public final long rankingId;

    public ActionRankingListToRankingFilterFragment(long rankingId) {
        this.rankingId = rankingId;
    }

    @Override
    public int b() {
        return 2131361961;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        // This is the same "rankingId" key that the search action uses for its ranking id.
        bundle.putLong("rankingId", this.rankingId);
        return bundle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ActionRankingListToRankingFilterFragment) && this.rankingId == ((ActionRankingListToRankingFilterFragment) other).rankingId;
    }

    /**
     * For a small non-negative id such as 9, Long.hashCode returns 9 itself.
     */
    public int hashCode() {
        return Long.hashCode(this.rankingId);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionRankingListToRankingFilterFragment(rankingId=");
        return StringBuilderFactory.appendAndBuild(this.rankingId, ")", builder);
    }
}
