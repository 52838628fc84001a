package listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

/**
 * A screen's click listener, picked by [kind]:
 * - 9: the saved events screen's action button opens the events list, where events are found.
 */
class ClickListener(private val kind: Int, private val fragment: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            9 -> (fragment as SavedEventsFragment).findNavController().navigate(R.id.events_list)
            else -> throw IllegalArgumentException("Unknown click listener kind $kind")
        }
    }
}
