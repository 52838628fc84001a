/*
 * Supplies one TintedStyle constant, SECONDARY, pairing the primary color state list with a fixed
 * int.
 */
package app.event.ui;

import android.content.res.ColorStateList;

import event.state.EventState;

public final class SecondaryTintStyle extends TintedStyle {
    /**
     * The getter is called once at class initialization and the returned object is kept.
     */
    public static final SecondaryTintStyle SECONDARY = new SecondaryTintStyle(EventState.INSTANCE.getPrimaryColorStateList(), 2131231484);

    public SecondaryTintStyle(ColorStateList colorStateList, int i) {
        super(colorStateList, i);
    }
}
