/*
 * Turns a settings list click at a position into a SettingsButtonAction for the adapter's
 * listener: kind 0 always sends IMAGE, kind 1 reads a Button's action and other kinds read a
 * ValueButtonItem's.
 */
package app.settings

import nu.veldezo.event_core.data.model.SettingsButtonAction
import app.event.ui.Button
import app.event.ui.ValueButtonItem

class SettingsItemClickHandler(val viewModel: SettingsAdapter, val kind: Int) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (kind) {
            0 -> viewModel.listener.invoke(SettingsButtonAction.IMAGE)
            1 -> viewModel.listener.invoke((viewModel.currentList[position] as Button).action)
            else -> viewModel.listener.invoke((viewModel.currentList[position] as ValueButtonItem).action)
        }
    }

}
