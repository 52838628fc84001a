/*
 * Section headers for the notifications list, each tied to the string resource used as its title.
 */
package nu.veldezo.event_core.feature.notifications

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

enum class NotificationHeader(@StringRes val textRes: Int) {
    RECENT(R.string.notifications_recent_header),
    EARLIER(R.string.notifications_earlier_header),
}
