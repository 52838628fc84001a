/*
 * Sends one untyped click argument to a handler on the adapter, picking the branch from the fixed
 * kind given at construction. Depending on kind, the argument is either a list position that
 * getItem turns into an item, or a model object that is passed on as it is.
 */
package timeline

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor

class CallbackDispatcher(
    val adapter: UpdateAdapter,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val item = adapter.getItem(it as Int)
                adapter.onParticipantClick(item)
            }

            1 -> {
                // Only kind 1 goes to onSponsorClick, and the item at that position must be a
                // ParticipantStarted update or the cast throws.
                val update = adapter.getItem(it as Int) as ListUpdate.ParticipantStarted
                adapter.onSponsorClick(update)
            }

            2 -> adapter.onParticipantClick(adapter.getItem(it as Int))
            3 -> adapter.onParticipantClick(adapter.getItem(it as Int))
            // Kinds 4, 5, 8 and 9 expect the argument itself to be a Sponsor, and kind 7 a
            // ListShortcut, not a position.
            4 -> adapter.onParticipantClick(it as Sponsor)
            5 -> adapter.onParticipantClick(it as Sponsor)
            6 -> adapter.onParticipantClick(adapter.getItem(it as Int))
            7 -> adapter.onParticipantClick(it as ListShortcut)
            8 -> adapter.onParticipantClick(it as Sponsor)
            9 -> adapter.onParticipantClick(it as Sponsor)
            10 -> adapter.onParticipantClick(adapter.getItem(it as Int))
            else -> adapter.onParticipantClick(adapter.getItem(it as Int))
        }
    }
}
