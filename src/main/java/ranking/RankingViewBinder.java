/*
 * Row holder for a search ranking item that keeps the view binding and, when built, registers a
 * click listener that forwards the clicked position to the supplied filter callback.
 */
package ranking;

import I2.y0_2;

import app.eventfilter.FilterViewCallback;

import app.util2.SportUiUtils;

import nu.veldezo.event_core.databinding.ItemSearchRankingBinding;

public final class RankingViewBinder extends y0_2 {
    public final ItemSearchRankingBinding binding;

    public RankingViewBinder(ItemSearchRankingBinding binding, FilterViewCallback filterViewCallback) {
        super(binding.rootView);
        this.binding = binding;
        SportUiUtils.setViewClickListener(this, position -> {
            filterViewCallback.invoke(position);
            return kotlin.Unit.INSTANCE;
        });
    }
}
