package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import db.ProgressBinding
import nu.veldezo.event_core.R

/**
 * View binding of list_item_settings_switch, a switch row of the settings list: its icon
 * ([imgSwitch]), its [switch], its label and the divider under it.
 */
class ListItemSwitchBinding(
    root: RelativeLayout,
    val imgSwitch: ImageView,
    val switch: SwitchMaterial,
    label: TextView,
    divider: View,
) : ProgressBinding(root, imgSwitch, switch, label, divider) {

    companion object {
        /** Binds the views of an inflated list_item_settings_switch; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): ListItemSwitchBinding {
            val imgSwitch = rootView.findViewById<ImageView>(R.id.imgSwitch) ?: throw missing(rootView, R.id.imgSwitch)
            val switch = rootView.findViewById<SwitchMaterial>(R.id.switch_) ?: throw missing(rootView, R.id.switch_)
            val label = rootView.findViewById<TextView>(R.id.settings_switch_label) ?: throw missing(rootView, R.id.settings_switch_label)
            val divider = rootView.findViewById<View>(R.id.settings_switch_divider) ?: throw missing(rootView, R.id.settings_switch_divider)
            return ListItemSwitchBinding(rootView as RelativeLayout, imgSwitch, switch, label, divider)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
