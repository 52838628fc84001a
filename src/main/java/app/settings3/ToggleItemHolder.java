/*
 * Binds one icon-and-switch settings row and forwards user toggles to onToggle through a kind 1
 * CheckedChangeListener. The constructor sets the same icon tint and the same checked and
 * unchecked thumb and track colors as the notification switch row. Unlike that row, binding never
 * dims or disables the switch.
 */
package app.settings3;

import app.event.ui.IconToggleItem;
import app.event.ui.ListItem;
import app.settings.SettingsSwitchHandler;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import db.ProgressBinding;

import event.state.EventState;

import graphics.ColorHelper;

import nu.veldezo.event_core.R;

import theme.ThemeColors;

public final class ToggleItemHolder extends BaseSettingsPreference {

    public final ProgressBinding binding;

    public final SettingsSwitchHandler onToggle;

    public ToggleItemHolder(ProgressBinding progressBinding, SettingsSwitchHandler onToggle) {
        super(progressBinding);
        this.binding = progressBinding;
        this.onToggle = onToggle;
        ColorStateList primaryColorStateList = EventState.INSTANCE.getPrimaryColorStateList();
        ((ImageView) progressBinding.icon).setImageTintList(primaryColorStateList);
        int[] thumbColors = new int[2];
        thumbColors[0] = EventState.INSTANCE.getPrimaryColor();
        int[][] iArr2 = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        View root = (RelativeLayout) progressBinding.root;
        thumbColors[1] = ThemeColors.resolveColor(R.attr.pProgressSecondary, root);
        ColorStateList colorStateList = new ColorStateList(iArr2, thumbColors);
        SwitchCompat toggle = (SwitchMaterial) progressBinding.toggle;
        toggle.setThumbTintList(colorStateList);
        int primaryColor2 = EventState.INSTANCE.getPrimaryColor();
        int[][] iArr3 = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        // Track colors: checked is the primary color at alpha 130 of 255, unchecked is grey_7.
        int[] trackColors = {ColorHelper.withAlpha(primaryColor2, 130), root.getContext().getColor(R.color.grey_7)};
        toggle.setTrackTintList(new ColorStateList(iArr3, trackColors));
    }

    @Override
    public final void onPreferenceChanged(ListItem item, boolean showDivider) {
        IconToggleItem iconToggleItem = (IconToggleItem) item;
        ProgressBinding progressBinding = this.binding;
        ImageView icon = (ImageView) progressBinding.icon;
        // iconResId is unboxed, so an item without an icon resource throws NullPointerException
        // here.
        icon.setImageResource(iconToggleItem.iconResId.intValue());
        icon.setVisibility(0);
        String string = ((RelativeLayout) progressBinding.root).getContext().getString(iconToggleItem.action.getTitleRes());
        ((TextView) progressBinding.label).setText(string);
        SwitchMaterial toggle = (SwitchMaterial) progressBinding.toggle;
        // Detaching the listener before setChecked keeps the rebind from reporting a toggle for
        // the item this recycled row showed before.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(iconToggleItem.checked);
        toggle.setOnCheckedChangeListener(new CheckedChangeListener(this, iconToggleItem, 1));
        View divider = (View) progressBinding.divider;
        divider.setVisibility(showDivider ? 0 : 8);
    }
}
