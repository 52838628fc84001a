/*
 * Wraps a progress binding rooted in a LinearLayout. The indicator is tinted with EventState's
 * primary color once, at construction, so later color changes never reach an existing holder.
 */
package ui.splits;

import I2.y0_2;

import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import db.ProgressBinding;

import event.state.EventState;

public final class ProgressHolder extends y0_2 {
    public final ProgressBinding binding;

    public ProgressHolder(ProgressBinding progressBinding) {
        super((LinearLayout) progressBinding.root);
        this.binding = progressBinding;
        ((LinearProgressIndicator) progressBinding.progressIndicator).setIndicatorColor(EventState.INSTANCE.getPrimaryColor());
    }
}
