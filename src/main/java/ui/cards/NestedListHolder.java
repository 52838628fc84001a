/*
 * Sets up a nested sponsor list inside a RoleSelectionBinding whose secondaryLabel view is a
 * RecyclerView. The list uses a one-column grid and a new SponsorListAdapter, whose click handler
 * is built from 23 and the outer handler. Items are spaced by the item_space dimension through
 * SponsorSpacingDecoration, which also receives this holder.
 */
package ui.cards;

import I2.y0_2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FollowersClickHandler;

import db.RoleSelectionBinding;

import nu.veldezo.event_core.R;

public final class NestedListHolder extends y0_2 {
    public final GridLayoutManager layoutManager;
    public final SponsorListAdapter adapter;
    public final RoleSelectionBinding binding;

    public NestedListHolder(RoleSelectionBinding binding, FollowersClickHandler followersClickHandler) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.getRoot();
        // A span count of 1 gives a single column.
        this.layoutManager = new GridLayoutManager(constraintLayout.getContext(), 1);
        SponsorListAdapter followersAdapter = new SponsorListAdapter(new FollowersClickHandler(23, followersClickHandler));
        this.adapter = followersAdapter;
        // The cast requires the view bound as secondaryLabel to be a RecyclerView; any other type
        // throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) binding.secondaryLabel;
        recyclerView.addItemDecoration(new SponsorSpacingDecoration(this, constraintLayout.getResources().getDimensionPixelSize(R.dimen.item_space)));
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(followersAdapter);
    }
}
