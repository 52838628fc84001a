package db

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of icon_switch: a row with an icon, a text and a switch, and the divider below it.
 */
class IconSwitchBinding(
    val root: LinearLayout,
    @JvmField val iconView: ImageView,
    @JvmField val textView: TextView,
    @JvmField val switchView: SwitchCompat,
    @JvmField val dividerView: View,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated icon_switch; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): IconSwitchBinding {
            val iconView = rootView.findViewById<ImageView>(R.id.iconView) ?: throw missing(rootView, R.id.iconView)
            val textView = rootView.findViewById<TextView>(R.id.textView) ?: throw missing(rootView, R.id.textView)
            val switchView = rootView.findViewById<SwitchCompat>(R.id.switchView) ?: throw missing(rootView, R.id.switchView)
            val dividerView = rootView.findViewById<View>(R.id.dividerView) ?: throw missing(rootView, R.id.dividerView)
            return IconSwitchBinding(rootView as LinearLayout, iconView, textView, switchView, dividerView)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
