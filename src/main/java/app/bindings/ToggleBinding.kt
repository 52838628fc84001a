package app.bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.SwitchItem

/**
 * View binding of a layout whose root is a [SwitchItem] (viewholder_filter_toggle); [switchItem]
 * is the root itself.
 */
class ToggleBinding(
    @JvmField val rootView: SwitchItem,
    @JvmField val switchItem: SwitchItem,
    @JvmField val variant: Int,
) : ViewBinding {
    override val root: View get() = rootView
}
