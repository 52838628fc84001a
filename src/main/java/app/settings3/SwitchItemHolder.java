/*
 * Binds one notification switch row and forwards user toggles to onToggle. The constructor fixes
 * the colors once per holder: the icon takes the event's primary color, and the switch thumb and
 * track get two-state lists for checked and unchecked. Each bind checks whether the item's
 * notification channel is enabled. If it is not, the icon, label and switch are dimmed to 30%
 * opacity and the switch is disabled. The bind then sets the text, checked state, listener and
 * divider.
 */
package app.settings3;

import flags.FeatureFlags;

import app.event.ui.ListItem;
import app.event.ui.SwitchNotification;
import app.settings.SettingsSwitchHandler;

import android.content.Context;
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

public final class SwitchItemHolder extends BaseSettingsPreference {

    public final ProgressBinding binding;

    public final SettingsSwitchHandler onToggle;

    public final FeatureFlags featureFlags;

    public SwitchItemHolder(ProgressBinding progressBinding, SettingsSwitchHandler onToggle) {
        super(progressBinding);
        this.binding = progressBinding;
        this.onToggle = onToggle;
        Context context = this.itemView.getContext();
        // Built from the row's context and kept for every later bind.
        this.featureFlags = new FeatureFlags(context);
        ColorStateList primaryColorStateList = EventState.INSTANCE.getPrimaryColorStateList();
        ((ImageView) progressBinding.icon).setImageTintList(primaryColorStateList);
        // Thumb: checked uses the primary color, unchecked uses the resolved pProgressSecondary
        // attribute. The second state set, the negated state_checked, matches any unchecked state.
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
        // Track: checked uses the primary color at alpha 130 of 255, about 51% opacity; unchecked
        // uses grey_7.
        int[] trackColors = {ColorHelper.withAlpha(primaryColor2, 130), root.getContext().getColor(R.color.grey_7)};
        toggle.setTrackTintList(new ColorStateList(iArr3, trackColors));
    }

    @Override
    public final void onPreferenceChanged(ListItem item, boolean showDivider) {
        SwitchNotification switchItem2 = (SwitchNotification) item;
        String str = switchItem2.notificationChannelId;
        // Enabled comes from the helper, given the feature flags and the item's notification
        // channel id.
        boolean enabled = androidx.camera.core.impl.utils.executor.g_2.q(this.featureFlags, str);
        float alpha = enabled ? 1.0f : 0.3f;
        ProgressBinding progressBinding = this.binding;
        ((ImageView) progressBinding.icon).setAlpha(alpha);
        TextView label = (TextView) progressBinding.label;
        label.setAlpha(alpha);
        SwitchMaterial toggle = (SwitchMaterial) progressBinding.toggle;
        toggle.setAlpha(alpha);
        ImageView icon = (ImageView) progressBinding.icon;
        icon.setImageResource(R.drawable.ic_notifications_filled);
        icon.setVisibility(0);
        String string = ((RelativeLayout) progressBinding.root).getContext().getString(switchItem2.action.getTitleRes());
        label.setText(string);
        // The old listener is detached before setChecked, so setting the state of a recycled row
        // does not report a toggle for the item the row showed before. A new listener for this
        // item is attached afterwards.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(switchItem2.currentValue);
        toggle.setOnCheckedChangeListener(new CheckedChangeListener(this, switchItem2, 0));
        // A disabled channel leaves the switch greyed and untouchable while it still shows the
        // stored value.
        toggle.setEnabled(enabled);
        View divider = (View) progressBinding.divider;
        divider.setVisibility(showDivider ? 0 : 8);
    }
}
