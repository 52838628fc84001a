/*
 * Base type that pairs a ColorStateList tint with an int iconRes, both fixed at construction.
 */
package app.event.ui;

import android.content.res.ColorStateList;

public abstract class TintedStyle {
    public final int iconRes;
    public final ColorStateList tint;

    public TintedStyle(ColorStateList colorStateList, int i) {
        this.tint = colorStateList;
        this.iconRes = i;
    }
}
