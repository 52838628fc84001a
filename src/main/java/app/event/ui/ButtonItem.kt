package app.event.ui

import nu.veldezo.event_core.data.model.SettingsButtonAction

/** A settings row that triggers [action] when tapped, with an optional leading icon. */
data class ButtonItem(
    @JvmField val action: SettingsButtonAction,
    @JvmField val iconResId: Int? = null,
) : ListItem
