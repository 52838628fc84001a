package notifications

import androidx.lifecycle.MutableLiveData

/**
 * The number of unread notifications, as last fetched, for every screen that shows it.
 */
object UnreadNotifications {
    /** The number of unread notifications; 0 until a count was fetched. */
    private val unreadCount = MutableLiveData(0)

    /** Stores the fetched [count] of unread notifications. */
    fun setUnreadCount(count: Int) {
        unreadCount.postValue(count)
    }
}
