package app.settings

import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * The callbacks of the settings list besides row taps: [switchListener] gets each switch a user
 * turns, with its new state; null drops the changes.
 */
class SettingsActions(val switchListener: ((SettingsSwitchAction, Boolean) -> Unit)?)
