/*
 * Supplies one TintedStyle constant, TERTIARY, pairing the accent color state list with a fixed
 * int.
 */
package app.event.ui;

import android.content.res.ColorStateList;

import event.state.EventState;

public final class TertiaryTintStyle extends TintedStyle {

    /**
     * The getter is called once at class initialization and the returned object is kept.
     */
    public static final TertiaryTintStyle TERTIARY = new TertiaryTintStyle(EventState.INSTANCE.getAccentColorStateList(), 2131231565);

    public TertiaryTintStyle(ColorStateList colorStateList, int i) {
        super(colorStateList, i);
    }
}
