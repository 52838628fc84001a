/*
 * Groups six fragment actions in one Function1, picked by kind, and always returns Unit. Kind 0
 * shows or hides the refresh spinner. Kind 1 navigates to a Participant or ParticipantEvent. Kind
 * 2 stores the selected position, and kind 3 submits a new list. Kind 4 hides the scroll container
 * when given true. Any other kind opens the participant at an index and then deselects it.
 */
package app.following

import android.view.View
import androidx.camera.core.c_2
import app.navigation.ParticipantEventDirections
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingListener(
    private val fragment: FollowingFragment,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> (p1 as Boolean).let {
                fragment.binding.swipeRefresh.setRefreshing(it)
            }
            // Arguments of any other type are ignored.
            1 -> when (p1) {
                is Participant -> {
                    val directions = p1.toDirections()
                    c_2.z(fragment.navController, directions)
                }
                is ParticipantEvent -> {
                    val directions = ParticipantEventDirections(p1.eventId)
                    c_2.z(fragment.navController, directions)
                }
            }
            2 -> (p1 as Int).let {
                fragment.itemTouchHelper.selectedPosition = it
            }
            3 -> (p1 as List<*>).let {
                // The nested kind-2 listener routes the list's selection changes into
                // itemTouchHelper.selectedPosition.
                fragment.swipeCallback.submitParticipants(it, false, FollowingListener(fragment, 2), 2)
            }
            4 -> (p1 as Boolean).let {
                fragment.binding.scrollContainer.visibility = if (it) View.GONE else View.VISIBLE
            }
            else -> {
                val index = p1 as Int
                val adapter = fragment.swipeCallback
                val item = adapter.getItem(index)
                if (item is Participant) {
                    c_2.z(fragment.navController, item.toDirections())
                    // Deselection happens only after navigating, and only for Participant items.
                    adapter.deselect(index)
                }
            }
        }
        return Unit
    }
}
