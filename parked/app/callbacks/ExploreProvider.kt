/*
 * Returns one of two results from provide(), chosen by index. Index 0 builds an Achievement on the
 * fragment's coordinator with the location icon, a text colour and the no-events string. Any other
 * index hands ScheduleDirections to c_2.z and returns Unit.
 */
package app.callbacks

import androidx.camera.core.c_2

import app.functions.DrawBlock
import app.time.DateTimeUtils
import app.ui.Achievement

import java.time.LocalDate
import java.time.ZoneId

import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * Index 0 builds the "no events nearby" message; otherwise opens the schedule of today.
 */
class ExploreProvider(val fragment: ExploreFragment, val index: Int) : DrawBlock {

override fun provide(): Any =
    if (index == 0) {
        Achievement.create(fragment.getBinding14().coordinator, fragment.requireContext().getDrawable(R.drawable.ic_location_dot)!!, fragment.requireContext().getColor(R.color.onboarding_wizard_step_text), fragment.getString(R.string.no_events_active_nearby), "").also { it.setSubtitle("") }
    } else {
        // The directions carry local midnight of today, passed through DateTimeUtils.toUtc and
        // formatted with a literal Z suffix.
        c_2.z(
            fragment.getNavController(),
            ScheduleDirections(DateTimeUtils.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.toUtc(
                LocalDate.now().atStartOfDay(ZoneId.systemDefault())
            )))
        )
        Unit
    }

}
