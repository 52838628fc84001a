/*
 * Wraps a TitleBinding as a RecyclerView row, using its root as the item view and keeping the
 * dispatcher alongside.
 */
package app.settings3;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.LambdaDispatcher;

import views.TitleBinding;

public final class TitleHolder extends RecyclerView.ViewHolder {

    public final TitleBinding binding;

    public final LambdaDispatcher dispatcher;

    public TitleHolder(TitleBinding binding, LambdaDispatcher dispatcher) {
        super(binding.root);
        this.binding = binding;
        this.dispatcher = dispatcher;
    }
}
