/*
 * Handles one callback for the notifications fragment, chosen by the integer type given at
 * construction, and casts the untyped argument to suit that type. Type 0 takes a tapped
 * Notification and picks a destination from its subtype. Type 1 takes a Boolean for the
 * swipe-refresh spinner. Any other type takes the notification list and rebuilds the adapter's
 * contents with section headers and string markers. The casts are unchecked, so an argument that
 * does not match the type makes the cast throw.
 */
package app.notifications

import androidx.camera.core.c_2
import app.navigation.ArticleDirections
import java.time.ZonedDateTime
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import mapping.ParticipantMapper
import navigation.NavigationHelper

class NotificationsAction(
    val fragment: NotificationsFragment,
    val type: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                when (val notification = p1 as Notification) {
                    is Notification.OfficialResults -> NavigationHelper.navigateTo(R.id.main_navigation_results_entry, fragment.navController)
                    is Notification.ParticipantStarted -> {
                        val participant = notification.participant
                        // Started and passed notifications build the same directions:
                        // ParticipantMapper.createDirections with the constant 4 and the
                        // participant's id and race id.
                        c_2.z(
                            fragment.navController,
                            ParticipantMapper.createDirections(4, participant.id, participant.raceId)
                        )
                    }

                    is Notification.ParticipantPassed -> {
                        val participant = notification.participant
                        c_2.z(
                            fragment.navController,
                            ParticipantMapper.createDirections(4, participant.id, participant.raceId)
                        )
                    }

                    is Notification.ParticipantFinished -> {
                        // Finished notifications use the participant's own toAction() result as
                        // the directions.
                        c_2.z(fragment.navController, notification.participant.toAction())
                    }

                    is Notification.Article -> {
                        c_2.z(
                            fragment.navController,
                            ArticleDirections(
                                notification.articleId,
                            )
                        )
                    }

                    else -> Unit
                }
            }

            1 -> {
                // True shows the refresh spinner and false hides it.
                fragment.binding.swipeRefresh.isRefreshing = p1 as Boolean
            }

            else -> {
                // This is read once, before the list is built. A null pagination, null links or
                // null next link all count as no further page.
                val hasNext = fragment.viewModel.pagination?.links?.next != null
                fragment.adapter.submitList(
                    buildList {
                        if ((p1 as List<Notification>).isEmpty())
                            // An empty list becomes a single "empty" marker item, and no load-next
                            // marker is added even if a next page exists.
                            add("empty")
                        else {
                            // The split is strict: at 12:00 the cutoff is 11:00, so 11:30 is
                            // recent while exactly 11:00 and 10:59 go to earlier.
                            val cutoff = ZonedDateTime.now().minusHours(1)
                            val recent = p1.filter {
                                it.time.isAfter(
                                    cutoff
                                )
                            }
                            // This filter is the complement of the one above, so each notification
                            // lands in exactly one section, and each section keeps the input
                            // order.
                            val earlier = p1.filter {
                                !it.time.isAfter(
                                    cutoff
                                )
                            }

                            // A header is added only when its section has items, so an all-recent
                            // list shows no EARLIER header.
                            if (recent.isNotEmpty()) {
                                add(NotificationHeader.RECENT)
                                addAll(recent)
                            }
                            if (earlier.isNotEmpty()) {
                                add(NotificationHeader.EARLIER)
                                addAll(earlier)
                            }

                            // Load next pagination page if available
                            if (hasNext) {
                                // The marker always comes last, after both sections.
                                add("load_next")
                            }
                        }
                    }
                )
            }
        }
    }
}
