/*
 * Acts as one callback for an EventProfileFragment, with the action chosen by kind. Kind 0 unbinds
 * the profile binding, and kinds 1 and 2 navigate to a participant through c_2.z and the
 * fragment's navController. Kind 3 drives the swipe-refresh indicator, and any other kind shows or
 * hides the activity section and fills the adapter. Each branch casts p1 to the type it expects,
 * so a value that doesn't match throws ClassCastException.
 */
package app.profile

import androidx.camera.core.c_2
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.mapping.ParticipantMapper
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.databinding.EventProfileBinding
import nu.veldezo.event_core.feature.profile.EventProfileFragment

class ProfileFragmentCallback(
    private val fragment: EventProfileFragment,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val f = fragment
        when (kind) {
            0 -> {
                val binding = p1 as EventProfileBinding
                // Detaching the header and then clearing the recycler's adapter drops the view
                // references to the fragment and its adapter when the binding is released.
                binding.profileHeader.detach(f)
                binding.activityRecycler.setAdapter(null)
            }
            1 -> {
                // The click is tracked before the type check, so a value that is neither subtype
                // is still logged but doesn't navigate.
                f.viewModel.analytics.tracker.track(AnalyticsEvent("profile_click_activity", AnalyticsParams()))
                when (p1) {
                    is ListUpdate.ParticipantStarted -> c_2.z(f.navController, p1.participant.navDirections())
                    is ListUpdate.ParticipantFinished -> c_2.z(f.navController, p1.participant.navDirections())
                }
            }
            2 -> {
                val started = p1 as ListUpdate.ParticipantStarted
                val participant = started.participant
                val raceId = participant.raceId
                // Unlike kind 1, the directions here come from ParticipantMapper, built from the
                // participant's id and race id.
                c_2.z(f.navController, ParticipantMapper.toDirections(4, participant.id, raceId))
            }
            3 -> f.binding.swipeRefresh.setRefreshing(p1 as Boolean)
            else -> {
                val list = p1 as List<*>
                // 8 is View.GONE and 0 is View.VISIBLE, so an empty list hides both the header and
                // the recycler.
                f.binding.activityHeader.setVisibility(if (list.isEmpty()) 8 else 0)
                f.binding.activityRecycler.setVisibility(if (list.isEmpty()) 8 else 0)
                (list.firstOrNull() as? ListUpdate)?.let {
                    // Only the first element is mapped to items. An empty list, or a first element
                    // that isn't a ListUpdate, leaves the adapter's current list in place.
                    f.adapter.submitList(ParticipantMapper.toItems(it))
                }
            }
        }
    }
}
