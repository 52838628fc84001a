/*
 * Supplies one TintedStyle constant, PRIMARY, pairing the accent color state list with a fixed
 * int.
 */
package app.event.ui;

import android.content.res.ColorStateList;

import event.state.EventState;

public final class PrimaryTintStyle extends TintedStyle {
    /**
     * The getter is called once at class initialization and the returned object is kept.
     */
    public static final PrimaryTintStyle PRIMARY = new PrimaryTintStyle(EventState.INSTANCE.getAccentColorStateList(), 2131231428);

    public PrimaryTintStyle(ColorStateList colorStateList, int i) {
        super(colorStateList, i);
    }
}
