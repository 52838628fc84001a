/*
 * Passes a switch's new checked state to the owning row's onToggle, together with that row's item
 * action. Kind 0 expects a SwitchItemHolder with a SwitchNotification, and any other kind expects
 * a ToggleItemHolder with an IconToggleItem. A mismatched pair fails with ClassCastException when
 * the switch is toggled.
 */
package app.settings3;

import android.widget.CompoundButton;

import app.event.ui.IconToggleItem;
import app.event.ui.ListItem;
import app.event.ui.SwitchNotification;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final BaseSettingsPreference holder;
    public final ListItem item;

    public CheckedChangeListener(BaseSettingsPreference holder, ListItem item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ((SwitchItemHolder) this.holder).onToggle.invoke(((SwitchNotification) this.item).action, Boolean.valueOf(isChecked));
                return;
            default:
                ((ToggleItemHolder) this.holder).onToggle.invoke(((IconToggleItem) this.item).action, Boolean.valueOf(isChecked));
                return;
        }
    }
}
