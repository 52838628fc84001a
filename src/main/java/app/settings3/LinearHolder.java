/*
 * Wraps an EventToggleBinding as a RecyclerView row. Its root, which must be a LinearLayout,
 * becomes the item view, and the dispatcher is kept alongside for whoever binds the row.
 */
package app.settings3;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import app.settings.LambdaDispatcher;

import db.EventToggleBinding;

public final class LinearHolder extends RecyclerView.ViewHolder {

    public final EventToggleBinding binding;

    public final LambdaDispatcher dispatcher;

    public LinearHolder(EventToggleBinding binding, LambdaDispatcher dispatcher) {
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
        this.dispatcher = dispatcher;
    }
}
