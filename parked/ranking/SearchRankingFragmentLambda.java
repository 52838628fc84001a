/*
 * A no-argument callback tied to one SearchRankingFragment. A caseIndex of 0 or 1 starts a job for
 * the search view model's previous or next cursor, and any other value navigates to the ranking
 * filter screen. A paging case starts its job only when the matching cursor is non-null; with a
 * null cursor it returns without doing anything.
 */
package ranking;

import androidx.lifecycle.s0_2;

import navigation.HashUtils;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;

public final class SearchRankingFragmentLambda implements lc.a_2 {
    public final int caseIndex;
    public final SearchRankingFragment fragment;

    /**
     * caseIndex is fixed at construction, so one instance always runs the same branch.
     */
    public SearchRankingFragmentLambda(SearchRankingFragment searchRankingFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = searchRankingFragment;
    }

    @Override
    public final Object b() {
        Yb.p_2 unit = Yb.p_2.a;
        SearchRankingFragment searchRankingFragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                rc.u_2[] properties = SearchRankingFragment.delegatedProperties;
                SearchRankingViewModel viewModel = searchRankingFragment.getViewModel();
                String previousCursor = viewModel.previousCursor;
                if (previousCursor != null) {
                    ud.y_2.A(s0_2.m(viewModel), null, null, new LoadPreviousPageAction(viewModel, previousCursor, null), 3);
                }
                return unit;
            }
            case 1: {
                rc.u_2[] properties = SearchRankingFragment.delegatedProperties;
                SearchRankingViewModel viewModel = searchRankingFragment.getViewModel();
                String nextCursor = viewModel.nextCursor;
                if (nextCursor != null) {
                    ud.y_2.A(s0_2.m(viewModel), null, null, new LoadNextPageAction(viewModel, nextCursor, null), 3);
                }
                return unit;
            }
            default: {
                rc.u_2[] properties = SearchRankingFragment.delegatedProperties;
                // The dependency helper's value is cast to y2.H_2; a value of any other type
                // throws ClassCastException here.
                HashUtils.navigate(R.id.action_searchRankingFragment_to_rankingFilterFragment, (y2.H_2) searchRankingFragment.dependencyHelper.getValue());
                return unit;
            }
        }
    }
}
