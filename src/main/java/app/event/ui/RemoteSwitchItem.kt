package app.event.ui

import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** A settings switch whose state is stored on the server profile: [action] is what it toggles. */
data class RemoteSwitchItem(
    @JvmField val action: SettingsSwitchAction,
    @JvmField val checked: Boolean,
) : ListItem
