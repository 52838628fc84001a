/*
 * Wraps a card binding, passes its root CardView to the superclass and registers the click handler
 * with this holder through SportUiUtils at construction.
 */
package ui.cards;

import I2.y0_2;

import androidx.cardview.widget.CardView;

import app.callbacks.FollowersClickHandler;
import app.util2.SportUiUtils;

import db.CardBinding;

public final class CardHolder extends y0_2 {
    public final CardBinding binding;

    public CardHolder(CardBinding cardView, FollowersClickHandler clickHandler) {
        super((CardView) cardView.getRoot());
        this.binding = cardView;
        SportUiUtils.setViewClickListener(this, clickHandler);
    }
}
