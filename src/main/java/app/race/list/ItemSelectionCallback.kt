/*
 * A click callback made per holder: kind 0 ignores clicks, and any other kind reads the
 * SelectableItem at the clicked position and passes its Participant to onItemSelected.
 */
package app.race.list

import nu.veldezo.event_core.data.model.Participant
import selectable.SelectableItem

class ItemSelectionCallback(val adapter: RaceListAdapter, val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            0 -> {
                // Header rows have no selection action
            }

            else -> {
                val participant = adapter.p(position) as SelectableItem<Participant>

                adapter.onItemSelected.invoke(participant.item)
            }
        }
    }
}
