package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of list_item_notification_participant, a notification row about a participant: the avatar with the initials shown without one, title, time and unread mark.
 */
class ListItemNotificationParticipantBinding(
    val root: ConstraintLayout,
    val image: ImageView,
    val initials: TextView,
    val title: TextView,
    val time: TextView,
    val unreadIndicator: View,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated list_item_notification_participant; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): ListItemNotificationParticipantBinding {
            val image = rootView.findViewById<ImageView>(R.id.notification_image) ?: throw missing(rootView, R.id.notification_image)
            val initials = rootView.findViewById<TextView>(R.id.notification_initials) ?: throw missing(rootView, R.id.notification_initials)
            val title = rootView.findViewById<TextView>(R.id.notification_title) ?: throw missing(rootView, R.id.notification_title)
            val time = rootView.findViewById<TextView>(R.id.notification_time) ?: throw missing(rootView, R.id.notification_time)
            val unreadIndicator = rootView.findViewById<View>(R.id.notification_unread) ?: throw missing(rootView, R.id.notification_unread)
            return ListItemNotificationParticipantBinding(rootView as ConstraintLayout, image, initials, title, time, unreadIndicator)
        }

        /** Inflates list_item_notification_participant under [parent], attached to it when [attachToParent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemNotificationParticipantBinding {
            val view = inflater.inflate(R.layout.list_item_notification_participant, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
