/*
 * Composable lambda that fills the result overlay for one participant. It derives the race name,
 * finish time, pace, place, distance unit, brand color and sponsor logos, then passes them with
 * extras to DatePickerDialogs.ResultOverlay. The padded modifier is made capturable through
 * overlayContext, which ties the drawn overlay to that capture state.
 */
package app.race.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lantavia.DatePickerDialogs
import app.color.ColorUtils
import app.compose.ComposeResources
import event.state.EventState
import app.event.ui.ParticipantStats
import app.preferences.AppPreferences
import app.util4.DateTimeUtils
import dev.shreyaspatil.capturable.capturable
import java.time.Duration
import nu.veldezo.event_core.data.model.CaptureState
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sponsor

/**
 * Composable content for sharing overlay
 */
class ShareOverlayAction(
    private val overlayContext: CaptureState,
    private val participant: Participant,
    private val showHours: Boolean,
    private val raceTimer: ParticipantStats,
    private val event: Event,
    private val sponsorGroups: List<ListUpdate.Sponsors>,
    private val extras: List<Any?>
): (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
                .padding(horizontal = 32.dp)
                .capturable(overlayContext)

            // A missing race, country or location shows as "NA".
            val raceName = participant.race?.name ?: "NA"
            // Time is finish minus start. No finish time, a finish before the start, or a span
            // over 1000 hours each give "00:00:00". For example, a start at 09:00 and a finish at
            // 12:30 give 3 h 30 min, which is handed to DateTimeUtils.format with showHours and
            // true.
            val time = participant.finishTime
                ?.let { finishTime -> Duration.between(participant.startTime, finishTime) }
                ?.takeIf { duration -> !duration.isNegative && duration.toHours() <= 1_000 }
                ?.let { duration -> DateTimeUtils.format(duration, showHours, true) }
                ?: "00:00:00"
            val pace = ParticipantStats.formatPace(raceTimer)
            val country = event.country ?: "NA"
            val location = event.location ?: "NA"
            // The unit label is read from the current distance-unit preference each time this
            // group runs.
            val distanceString = ComposeResources.stringResource(composer, AppPreferences.getDistanceUnit().unitResId)
            val primaryColor = ColorUtils.toComposeColor(EventState.getPrimaryColor())
            // Flattens every sponsor group into one list of logos, keeping group order and then
            // sponsor order within each group.
            val sponsors = sponsorGroups.flatMap { data -> data.sponsors.map(Sponsor::logo) }
            DatePickerDialogs.ResultOverlay(
                modifier,
                raceName,
                participant.name(),
                time,
                pace,
                location,
                country,
                distanceString,
                primaryColor,
                extras,
                sponsors,
                composer,
                0, 0, 0
            )
        }
    }
}
