/*
 * Defines a settings row that binds nothing: kind 0 accepts a LoadingItem and leaves the views as
 * they are.
 */
package app.settings3;

import androidx.viewbinding.ViewBinding;

import app.event.ui.ListItem;
import app.event.ui.LoadingItem;

public final class EmptyHolder extends BaseSettingsPreference {
    public final int kind;

    public EmptyHolder(ViewBinding viewBinding, int kind) {
        super(viewBinding);
        this.kind = kind;
    }

    @Override
    public final void onPreferenceChanged(ListItem item, boolean showDivider) {
        switch (this.kind) {
            case 0:
                // The cast still throws ClassCastException when kind 0 is handed an item that is
                // not a LoadingItem.
                LoadingItem loadingItem = (LoadingItem) item;
                return;
            default:
                // Any kind other than 0 rejects every item.
                throw new ClassCastException();
        }
    }
}
