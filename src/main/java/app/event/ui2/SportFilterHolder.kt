package app.event.ui2

import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.FilterStateCallback
import db.SportFilterBinding
import nu.veldezo.event_core.data.model.Sport

/**
 * The event filter's sport section: a header that opens and closes the list of sports
 * ([onToggle] gets the section's key), and one chip per sport, whose click passes its SportItem to
 * [onToggled].
 */
class SportFilterHolder(
    @JvmField val binding: SportFilterBinding,
    @JvmField val supportedSports: List<Sport>,
    @JvmField val onToggle: FilterStateCallback,
    @JvmField val onToggled: FilterStateCallback,
) : RecyclerView.ViewHolder(binding.rootView) {

    /** The sports of the section, each with whether the filter selects it. */
    @JvmField
    val sportAdapter = SportItemAdapter(onToggled)

    init {
        binding.recyclerView.adapter = sportAdapter
    }
}
