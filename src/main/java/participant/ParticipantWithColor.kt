package participant

import androidx.annotation.ColorInt
import nu.veldezo.event_core.data.model.Participant

/**
 * A participant together with the colour that marks it, e.g. on the map and in its chip.
 */
data class ParticipantWithColor(
    val participant: Participant,
    @ColorInt val color: Int,
)
