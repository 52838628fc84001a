package app.event.ui

import androidx.annotation.DrawableRes
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * A switch row with an icon: [action] is the setting it turns and [checked] its current state.
 */
data class IconToggleItem(
    @JvmField @DrawableRes val iconResId: Int?,
    @JvmField val action: SettingsSwitchAction,
    @JvmField val checked: Boolean,
) : ListItem
