/*
 * A no-argument callback tied to one RankingListFragment, whose caseIndex picks the action when
 * b() runs: 0 and 1 page backward or forward, and any other value navigates. The paging cases read
 * a cursor from the fragment's view model and start a job only when that cursor is non-null, so
 * with a null cursor they do nothing. Every branch returns the shared unit value.
 */
package ranking;

import androidx.lifecycle.s0_2;

import navigation.HashUtils;

import nu.veldezo.event_core.feature.ranking.RankingListFragment;

public final class RankingListFragmentLambda implements lc.a_2 {
    public final int caseIndex;
    public final RankingListFragment fragment;

    /**
     * caseIndex is fixed at construction, so one instance always runs the same branch.
     */
    public RankingListFragmentLambda(RankingListFragment rankingListFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = rankingListFragment;
    }

    @Override
    public final Object b() {
        Yb.p_2 unit = Yb.p_2.a;
        RankingListFragment rankingListFragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                rc.u_2[] properties = RankingListFragment.delegatedProperties;
                AppUserService viewModel = rankingListFragment.getViewModel();
                String previousCursor = viewModel.previousCursor;
                if (previousCursor != null) {
                    ud.y_2.A(s0_2.m(viewModel), null, null, new ChatMessageDao(viewModel, previousCursor, null), 3);
                }
                return unit;
            }
            case 1: {
                rc.u_2[] properties = RankingListFragment.delegatedProperties;
                AppUserService viewModel = rankingListFragment.getViewModel();
                String nextCursor = viewModel.nextCursor;
                if (nextCursor != null) {
                    ud.y_2.A(s0_2.m(viewModel), null, null, new ChatMessageQuery(viewModel, nextCursor, null), 3);
                }
                return unit;
            }
            default: {
                rc.u_2[] properties = RankingListFragment.delegatedProperties;
                // Reached for every caseIndex other than 0 or 1, for example 2 or -1.
                HashUtils.navigate(2131361964, rankingListFragment.getSettings());
                return unit;
            }
        }
    }
}
