/*
 * Observes view-model data for the ranking screen, with the branch fixed by `action`. Branch 0
 * merges a single updated participant into the loaded participants list. The other branch
 * collapses the app bar and smoothly scrolls to the row of the selected participant.
 */
package ranking

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import scroll.SnapScroller

class RankingListObserver(private val fragment: RankingListFragment, private val action: Int) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        when (action) {
            0 -> {
                val participant = value as Participant
                val participants = fragment.viewModel.participants
                // The list is copied, so a new list instance is assigned and observers of
                // `participants` are notified.
                val list = participants.value?.toMutableList() ?: mutableListOf()
                val index = list.indexOfFirst { it.id == participant.id }
                // Replace the updated participant in the loaded list
                if (index != -1) {
                    list[index] = participant
                    participants.value = list
                }
            }

            else -> {
                val adapter = fragment.participantAdapter
                // Looks up the row of the currently selected participant. If that participant is
                // not in the list, -1 is returned and nothing scrolls.
                adapter.currentList.indexOfFirst { it is Participant && it.id == adapter.selectedParticipantId }
                    .takeIf { it != -1 }
                    ?.let { position ->
                        fragment.binding.appBar.setExpanded(false, true)
                        val scroller = SnapScroller(fragment.requireContext(), 1)
                        scroller.targetPosition = position
                        fragment.binding.participantsList.layoutManager?.startSmoothScroll(scroller)
                    }
            }
        }
    }
}
