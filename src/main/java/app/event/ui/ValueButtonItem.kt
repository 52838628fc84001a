package app.event.ui

import nu.veldezo.event_core.data.model.SettingsButtonAction

/**
 * A button row that shows the current value of what it edits: [action] names the row and is what
 * a tap reports, [text] is the value shown beside it.
 */
data class ValueButtonItem(
    @JvmField val action: SettingsButtonAction,
    @JvmField val text: String,
) : ListItem
