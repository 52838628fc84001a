/*
 * Builds a participant's card by deriving distance stats and minutes left, picking a tint and
 * passing them, with two remembered flags, to ParticipantCardContent. While the race is DURING,
 * effects refresh the hint flag and let DelayedToggle flip the elapsed-time flag.
 */
package app.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.event.ui.PrimaryTintStyle
import app.event.ui.SecondaryTintStyle
import app.event.ui.TertiaryTintStyle
import app.theme.ThemedContent
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

@Composable
fun ParticipantHeader(
    participant: Participant,
    isSelected: Boolean,
    topInset: Double,
    viewHolder: ParticipantViewHolder
) {
    val context = LocalContext.current
    var remainingKm = participant.distanceKm()
    // Seconds are divided by 60, so 600 estimated seconds gives 10.
    val remainingTime = remainingKm.estimatedSecondsRemaining / 60
    val state = participant.state

    val showElapsedTime =
        remember { mutableStateOf(state.raceState == RaceState.DURING) }
    val showHintText = remember { mutableStateOf(participant.isActive()) }

    // isPrimary is checked first, so a primary participant with a public profile still gets
    // PRIMARY; a null profile falls through to SECONDARY.
    val primaryTintDrawable = when {
        participant.isPrimary -> {
            PrimaryTintStyle.PRIMARY
        }
        participant.profile?.isPublic == true -> {
            TertiaryTintStyle.TERTIARY
        }
        else -> {
            SecondaryTintStyle.SECONDARY
        }
    }
    ThemedContent(false) {
        ParticipantCardContent(
            participant,
            isSelected,
            kotlin.jvm.internal.Ref.ObjectRef<app.event.ui.ParticipantStats>().apply { element = remainingKm },
            context,
            topInset,
            primaryTintDrawable,
            viewHolder,
            remainingTime,
            showHintText,
            showElapsedTime,
        )
    }

    if (state.raceState == RaceState.DURING) {
        LaunchedEffect(Unit) {
            remainingKm = participant.distanceKm()
            showHintText.value = participant.isActive()
        }

        // Because it is keyed on the flag itself, each flip restarts the effect and the toggle
        // runs again five seconds later; once the state leaves DURING, the effect leaves
        // composition and is cancelled.
        LaunchedEffect(
            showElapsedTime.value,
            participant.status(),
            block = remember(participant) {
                // remember keeps one DelayedToggle per participant, so the block stays the same
                // across recompositions.
                DelayedToggle(participant, showElapsedTime)
            },
        )
    }
}
