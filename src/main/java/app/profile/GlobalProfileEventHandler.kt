/*
 * Each instance reacts to one kind of observed value, chosen by the index fixed at construction.
 * Every branch first casts the value, so a value of another type throws ClassCastException. The
 * reactions reach into the fragment's view models, binding, adapter and navigation.
 */
package app.profile

import androidx.camera.core.c_2
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.navigation.EventDetailDirections
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

/**
 * Handles the values observed by [GlobalProfileFragment]; [index] selects which value is handled.
 */
class GlobalProfileEventHandler(
    private val fragment: GlobalProfileFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (index) {
            0 -> {
                // The event is only cast and otherwise unused; any event value triggers a
                // participant reload.
                param as Event

                fragment.viewModel.loadParticipants()
            }

            1 -> {
                val refreshing = param as Boolean

                fragment.binding.profileRefresh.setRefreshing(refreshing)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val events = param as List<Event>

                // An empty list hides the list and shows the empty group, and a non-empty list
                // does the reverse, so exactly one of the two is visible.
                fragment.binding.events.isVisible = events.isNotEmpty()

                fragment.eventsAdapter.submitList(events)

                fragment.binding.eventsEmptyGroup.isVisible = events.isEmpty()
            }

            3 -> {
                val event = param as Event

                c_2.z(fragment.findNavController(), EventDetailDirections(event.id))
            }

            else -> {
                // Any index other than 0 to 3 ends up here. requireContext throws
                // IllegalStateException if the fragment is no longer attached.
                val event = param as Event

                fragment.sharedViewModel.onEventClicked(
                    fragment.requireContext(),
                    event
                )
            }
        }
    }
}
