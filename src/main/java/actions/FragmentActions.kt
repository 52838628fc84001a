package actions

import androidx.fragment.app.Fragment
import app.events.list.shareEvent
import nu.veldezo.event_core.data.model.Event

/**
 * A screen's action on an item, picked by [kind]:
 * - 19: shares the event.
 */
class FragmentActions(private val kind: Int, private val fragment: Fragment) : (Event) -> Unit {

    override fun invoke(event: Event) {
        when (kind) {
            19 -> shareEvent(fragment.requireContext(), event)
            else -> throw IllegalArgumentException("Unknown fragment action kind $kind")
        }
    }
}
