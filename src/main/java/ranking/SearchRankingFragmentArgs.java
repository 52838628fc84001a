/*
 * Typed arguments for the search ranking screen, read back from a Bundle such as the one
 * ActionRankingListToSearchRankingFragment.a() builds; equality and hashing cover both ids.
 */
package ranking;

import android.os.Bundle;

import app.dispatch.StringBuilderFactory;

import navutil.HashUtils;

public final class SearchRankingFragmentArgs implements y2.g_2 {
    public final long raceId;
    public final long rankingId;

    public SearchRankingFragmentArgs(long raceId, long rankingId) {
        this.raceId = raceId;
        this.rankingId = rankingId;
    }

    public static final SearchRankingFragmentArgs fromBundle(Bundle bundle) {
        // Each key is checked before it is read, because Bundle.getLong returns 0 for a missing
        // key and that 0 would pass as a real id; a missing raceId or rankingId throws
        // IllegalArgumentException instead.
        if (!HashUtils.containsArgument(bundle, "bundle", SearchRankingFragmentArgs.class, "raceId")) {
            throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
        }
        long raceId = bundle.getLong("raceId");
        // This check runs only after raceId has been read, so a bundle lacking both keys reports
        // raceId.
        if (!bundle.containsKey("rankingId")) {
            throw new IllegalArgumentException("Required argument \"rankingId\" is missing and does not have an android:defaultValue");
        }
        return new SearchRankingFragmentArgs(raceId, bundle.getLong("rankingId"));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchRankingFragmentArgs)) {
            return false;
        }
        SearchRankingFragmentArgs searchRankingFragmentArgs = (SearchRankingFragmentArgs) other;
        return this.raceId == searchRankingFragmentArgs.raceId && this.rankingId == searchRankingFragmentArgs.rankingId;
    }

    public final int hashCode() {
        // Same formula as the search navigation action, so the same pair of ids hashes alike in
        // both classes, for example 67 for raceId 2 and rankingId 5.
        return Long.hashCode(this.rankingId) + (Long.hashCode(this.raceId) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SearchRankingFragmentArgs(raceId=");
        builder.append(this.raceId);
        builder.append(", rankingId=");
        return StringBuilderFactory.appendAndBuild(this.rankingId, ")", builder);
    }
}
