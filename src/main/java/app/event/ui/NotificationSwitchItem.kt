package app.event.ui

import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** A settings switch of a push notification kind, with its icon: [action] is what it toggles. */
data class NotificationSwitchItem(
    @JvmField val action: SettingsSwitchAction,
    @JvmField val iconResId: Int?,
    @JvmField val checked: Boolean,
) : ListItem
