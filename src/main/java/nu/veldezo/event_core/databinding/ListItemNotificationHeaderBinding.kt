package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of list_item_notification_header, a section header of the notification list: its title.
 */
class ListItemNotificationHeaderBinding(
    val root: FrameLayout,
    val title: TextView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated list_item_notification_header; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): ListItemNotificationHeaderBinding {
            val title = rootView.findViewById<TextView>(R.id.notification_header_title) ?: throw missing(rootView, R.id.notification_header_title)
            return ListItemNotificationHeaderBinding(rootView as FrameLayout, title)
        }

        /** Inflates list_item_notification_header under [parent], attached to it when [attachToParent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemNotificationHeaderBinding {
            val view = inflater.inflate(R.layout.list_item_notification_header, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
