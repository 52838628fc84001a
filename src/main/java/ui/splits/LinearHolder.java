/*
 * Wraps a RoleSelectionBinding whose root must be a LinearLayout, keeping the binding for later
 * view access.
 */
package ui.splits;

import I2.y0_2;

import android.widget.LinearLayout;

import db.RoleSelectionBinding;

public final class LinearHolder extends y0_2 {
    public final RoleSelectionBinding binding;

    public LinearHolder(RoleSelectionBinding roleSelectionBinding) {
        super((LinearLayout) roleSelectionBinding.getRoot());
        this.binding = roleSelectionBinding;
    }
}
