package app.settings3;

import recycler.BaseViewHolder;

import app.settings.LambdaDispatcher;

import views.TitleBinding;

/**
 * Holds the title binding and dispatcher. The holder itself sets no views or listeners.
 */
public final class TitleHolder extends BaseViewHolder {

    public final TitleBinding binding;

    public final LambdaDispatcher dispatcher;

    public TitleHolder(TitleBinding binding, LambdaDispatcher dispatcher) {
        super(binding.root);
        this.binding = binding;
        this.dispatcher = dispatcher;
    }
}
