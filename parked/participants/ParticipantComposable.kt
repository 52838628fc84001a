/*
 * Turns one participant and its latest stats into the arguments of a ParticipantItem row: title,
 * subtitle, image, a time text chosen by race state, progress, formatted time and pace, and a
 * forecast colour taken from the event's theme. The stats arrive through a Ref holder that other
 * code replaces, so each composition reads whatever element it holds at that moment. A tap on the
 * row goes to the view holder's onItemClick with this participant.
 */
package participants

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.event.ui.ChartSecondaryStyle
import app.event.ui.ParticipantStats
import app.event.ui.SecondaryTintStyle
import app.event.ui.TintedStyle
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import event.state.EventState
import ui.ParticipantItem

@Composable
fun ParticipantComposable(
   
    participant: Participant,
    times: Ref.ObjectRef<ParticipantStats>,
    context: Context,
    forecastStatus: TintedStyle,
    holder: ComposeItemViewHolder,
    raceId: Long,
    isExpanded: MutableState<Boolean>,
) {
    val subtitle = participant.subtitle()
    val title = participant.title()
    val imageUrl = participant.profile?.imageUrl
    val state = participant.state
    val time = mapParticipantState(participant, state.raceState)
    // Reading the expanded state's value inside the composable makes a change of that flag
    // recompose this row.
    val blink = isExpanded.value
    val progress = times.element.progress
    val progressColor = Color(EventState.getAccentColor())
    val chartStyle = participant.chartStyle()
    val formattedTime = times.element.formattedTime(context, null)
    val formattedPace = times.element.formattedPace(context)
    val forecastLabel = forecastStatus.labelRes
    // Only the secondary tint gets the primary colour; every other forecast style uses the same
    // accent colour as the progress bar.
    val forecastColor = if (forecastStatus == SecondaryTintStyle) {
        Color(EventState.getPrimaryColor())
    } else {
        Color(EventState.getAccentColor())
    }
    val raceState = state.raceState
    val description = participant.description ?: ""
    val isSecondaryChart = participant.chartStyle() == ChartSecondaryStyle

    ParticipantItem(
        { holder.onItemClick(participant) },
        title,
        subtitle,
        description,
        imageUrl,
        time,
        blink,
        progress,
        progressColor,
        chartStyle,
        formattedTime,
        formattedPace,
        forecastLabel,
        forecastColor,
        raceId,
        participant,
        raceState,
        isSecondaryChart,
    )
}

/**
 * Gives an empty string before the race, the display time during it, and after it the display time
 * unless the participant's state is did-not-finish or disqualified, which also yields an empty
 * string.
 */
private fun mapParticipantState(
    participant: Participant,
    raceState: RaceState,
): String = when (raceState) {
    RaceState.BEFORE -> ""
    RaceState.DURING -> participant.displayTime()
    RaceState.AFTER -> when (participant.state) {
        ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED -> ""
        else -> participant.displayTime()
    }
}
