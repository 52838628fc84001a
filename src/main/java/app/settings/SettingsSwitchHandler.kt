/*
 * Passes a switch's action and new value to the adapter's optional switchListener; when none is
 * set, the change is dropped.
 */
package app.settings

import nu.veldezo.event_core.data.model.SettingsSwitchAction

class SettingsSwitchHandler(val viewModel: SettingsAdapter, val kind: Int) : (SettingsSwitchAction, Boolean) -> Unit {

    override fun invoke(action: SettingsSwitchAction, value: Boolean) {
        when (kind) {
            0 -> viewModel.actions.switchListener?.invoke(action, value)
            else -> viewModel.actions.switchListener?.invoke(action, value)
        }
    }

}
