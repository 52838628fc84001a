/*
 * View holder that keeps a RoleSelectionBinding, uses its root view cast to ConstraintLayout as
 * the item view, and at construction hands itself and the PoiClickListener to
 * SportUiUtils.setViewClickListener.
 */
package app.ui.poi;

import app.recycler.BaseViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.SportUiUtils;

import db.RoleSelectionBinding;

public final class ItemHolder extends BaseViewHolder {
    public final RoleSelectionBinding binding;

    public ItemHolder(RoleSelectionBinding roleSelectionBinding, PoiClickListener listener) {
        super((ConstraintLayout) roleSelectionBinding.rootView);
        this.binding = roleSelectionBinding;
        SportUiUtils.setViewClickListener(this, listener);
    }
}
