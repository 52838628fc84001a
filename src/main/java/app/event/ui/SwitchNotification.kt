/*
 * Settings switch row for a notification channel. It holds the current value, an icon defaulting
 * to the bell drawable, and the toggle action.
 */
package app.event.ui

import androidx.annotation.DrawableRes
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsSwitchAction

data class SwitchNotification(
    @JvmField @DrawableRes val iconResId: Int? = R.drawable.ic_notifcation_bell,
    @JvmField val notificationChannelId: String,
    @JvmField val currentValue: Boolean,
    @JvmField val action: SettingsSwitchAction
) : ListItem
