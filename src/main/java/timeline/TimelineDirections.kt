package timeline

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mapping.ParticipantMapper
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant

/*
 * Where the event's home leads from its profiles, shortcuts and selfies.
 */

/** The participant's detail screen, on its race. */
fun Participant.directions(): NavDirections = ParticipantMapper.createDirections(4, id, raceId)

/**
 * The screen a shortcut opens by its [ListShortcut.type]: the selfie screen, or the shortcut list
 * for the program, contact and custom pages. Direct URLs and unknown types open no screen (null).
 */
fun ListShortcut.directions(): NavDirections? = when (type) {
    "selfie" -> ActionOnlyNavDirections(R.id.action_open_selfie)
    "program", "contact", "custom" -> ShortcutDirections(id)
    else -> null
}

/** Opens the shortcut [shortcutId] in the shortcut list. */
data class ShortcutDirections(val shortcutId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_shortcut_list

    override val arguments: Bundle
        get() = Bundle().apply { putLong("shortcutId", shortcutId) }
}

/** Opens the selfie of a selfie update: the first-commit arguments of that action. */
typealias SelfieImageDirections = SelfieBottomSheetArgs
