/*
 * Lists the explore screen's section headers, each pairing a title string resource with whether
 * the header shows an arrow.
 */
package nu.veldezo.event_core.feature.events_overview.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

enum class EventsOverviewHeaderType(@StringRes val titleRes: Int, val showArrow: Boolean) {
    SPORTS(R.string.explore_sports, showArrow = false),
    TODAY(R.string.explore_today, showArrow = true),
    UPCOMING(R.string.explore_upcoming, showArrow = true),
    FINISHED(R.string.explore_finished, showArrow = true),
}
