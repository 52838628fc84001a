package app.event.ui

import androidx.annotation.DrawableRes
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * Defaults to the bell icon; pass null for no icon.
 */
data class SwitchNotification(
    @DrawableRes val iconResId: Int? = at.planqk.appsport.R.drawable.ic_notifcation_bell,
    val notificationChannelId: String,
    val currentValue: Boolean,
    val action: SettingsSwitchAction
) : ListItem
