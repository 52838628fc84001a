package timeline

import androidx.navigation.NavDirections
import mapping.ParticipantMapper
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant

/*
 * Where the event's home leads from its profiles, shortcuts and selfies.
 */

/** The participant's detail screen, on its race. */
fun Participant.directions(): NavDirections = ParticipantMapper.createDirections(4, id, raceId)

/** The screen a shortcut opens: the one the shortcut list opens for it ([ListShortcut.toDirections]). */
fun ListShortcut.directions(): NavDirections? = toDirections()

/** Opens the selfie of a selfie update: the first-commit arguments of that action. */
typealias SelfieImageDirections = SelfieBottomSheetArgs
