package app.event.ui2

import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.FilterStateCallback
import com.google.android.material.switchmaterial.SwitchMaterial
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.databinding.SwitchItemBinding

/**
 * The event filter's race state row: a switch that limits the events to those that are over.
 * [callback] gets [RaceState.AFTER] alone while it is on, and null (no state filter) while off.
 */
class RaceStateFilterHolder(
    @JvmField val binding: SwitchItemBinding,
    @JvmField val callback: FilterStateCallback,
) : RecyclerView.ViewHolder(binding.rootView) {

    /** Passes the switch's new state on. */
    fun onToggled() {
        val checked = (binding.afterSwitch.views.extraView as SwitchMaterial).isChecked
        callback(if (checked) listOf(RaceState.AFTER) else null)
    }
}
