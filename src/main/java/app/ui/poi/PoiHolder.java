/*
 * View holder that keeps a ProgressBinding, whose root cast to ConstraintLayout becomes the item
 * view, and registers the PoiClickListener through SportUiUtils.setViewClickListener when built.
 */
package app.ui.poi;

import app.recycler.BaseViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.SportUiUtils;

import db.ProgressBinding;

public final class PoiHolder extends BaseViewHolder {
    public final ProgressBinding binding;

    public PoiHolder(ProgressBinding progressBinding, PoiClickListener listener) {
        super((ConstraintLayout) progressBinding.root);
        this.binding = progressBinding;
        SportUiUtils.setViewClickListener(this, listener);
    }
}
