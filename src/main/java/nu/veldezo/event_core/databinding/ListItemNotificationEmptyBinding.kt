package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of list_item_notification_empty, the row the notification list shows when it has
 * no notifications; a tap on it runs the list's onItemClick.
 */
class ListItemNotificationEmptyBinding(
    val root: LinearLayout,
) : LayoutBinding {

    companion object {
        /**
         * Inflates list_item_notification_empty for a row of [parent]; the list attaches the row
         * itself, so it is not attached here.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ListItemNotificationEmptyBinding =
            ListItemNotificationEmptyBinding(inflater.inflate(R.layout.list_item_notification_empty, parent, false) as LinearLayout)
    }
}
