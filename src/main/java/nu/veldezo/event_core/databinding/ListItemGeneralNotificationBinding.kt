/*
 * Holds typed references to the views of one general notification row. The row comes either from
 * bind on an existing view or from inflate, which creates the row and then delegates to bind.
 */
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
 * View binding of list_item_general_notification, a general or article notification row: its image with the space beside it, title, description, time and unread mark.
 */
class ListItemGeneralNotificationBinding(
    val root: ConstraintLayout,
    val image: ImageView,
    val imageSpace: View,
    val title: TextView,
    val description: TextView,
    val time: TextView,
    val unreadIndicator: View,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated list_item_general_notification; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): ListItemGeneralNotificationBinding {
            // Lookups run top to bottom and stop at the first null. So if both notification_title
            // and notification_time are missing, only notification_title is reported.
            val image = rootView.findViewById<ImageView>(R.id.notification_image) ?: throw missing(rootView, R.id.notification_image)
            val imageSpace = rootView.findViewById<View>(R.id.notification_image_space) ?: throw missing(rootView, R.id.notification_image_space)
            val title = rootView.findViewById<TextView>(R.id.notification_title) ?: throw missing(rootView, R.id.notification_title)
            val description = rootView.findViewById<TextView>(R.id.notification_description) ?: throw missing(rootView, R.id.notification_description)
            val time = rootView.findViewById<TextView>(R.id.notification_time) ?: throw missing(rootView, R.id.notification_time)
            val unreadIndicator = rootView.findViewById<View>(R.id.notification_unread) ?: throw missing(rootView, R.id.notification_unread)
            // The root cast throws ClassCastException when the row's root is not a
            // ConstraintLayout. It runs only after every child has been found.
            return ListItemGeneralNotificationBinding(rootView as ConstraintLayout, image, imageSpace, title, description, time, unreadIndicator)
        }

        /** Inflates list_item_general_notification under [parent], attached to it when [attachToParent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemGeneralNotificationBinding {
            // Passing parent with attachToRoot false lets the inflater build layout params from
            // parent without adding the view. When parent is null, the row gets no layout params.
            val view = inflater.inflate(R.layout.list_item_general_notification, parent, false)
            // Attaching here by hand means a null parent causes no failure, because the safe call
            // just skips the add.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
