/*
 * Keeps every argument of one participant card, together with the change flags it was composed
 * with, as fields of its own. Each call hands all of them, in a fixed order, to a single call with
 * the composer it is given, so the card can be composed again later without its caller supplying
 * anything.
 */
package participant

import app.dispatch.Composer
import display.DisplayInfo
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * Recomposes a participant card with the arguments of its last composition.
 */
class ParticipantCardRecompose(
    private val onClick: () -> Unit,
    private val title: String?,
    private val fullName: String,
    private val subtitle: String?,
    private val caption: String?,
    private val detail: String?,
    private val raceTime: String,
    private val highlighted: Boolean,
    private val progress: Float,
    private val color: Long,
    private val showBadge: Boolean,
    private val display: DisplayInfo?,
    private val extraLabel: String?,
    private val extraValue: String?,
    private val iconRes: Int,
    private val startColor: Long,
    private val endColor: Long,
    private val raceState: RaceState,
    private val participant: Participant,
    private val live: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Stored flags of 6 go out as 7, while 7 stays 7; the field itself is never changed, so every
     * call sends the same flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 forces the card to compose again instead of skipping.
        com.bumptech.glide.b(
            onClick, title, fullName, subtitle, caption, detail, raceTime, highlighted, progress, color,
            showBadge, display, extraLabel, extraValue, iconRes, startColor, endColor, raceState, participant,
            live, composer, changed or 1
        )
    }
}
