package nu.veldezo.event_core.databinding

import android.view.View
import nu.veldezo.event_core.components.SwitchItem

/**
 * View binding of a layout whose root is a [SwitchItem] (the event filter's race state row):
 * [afterSwitch] is the root itself.
 */
class SwitchItemBinding(
    @JvmField val rootView: SwitchItem,
    @JvmField val afterSwitch: SwitchItem,
    @JvmField val variant: Int,
) {
    fun getRoot(): View = rootView
}
