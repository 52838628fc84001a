// Stand-in for a shrunk merged lambda class under the name the code calls: kind 4 is the content of
// a participant chip, the participant's name in the participant's colour.
package Pe

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import nu.veldezo.event_core.data.model.Participant
import participant.ParticipantWithColor
import ui.ModifierCompanion

/** The content of the chip of [participantWithColor], naming [participant]. */
class l_2(
    private val participantWithColor: Any?,
    private val kind: Int,
    private val participant: Any?,
) : (Composer, Int) -> Unit {

    init {
        require(kind == 4) { "Unknown content block $kind" }
    }

    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // Flags 2 with bit 0 clear mean nothing changed, so a composed chip keeps its text.
        if ((changed and 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd()
            return
        }
        val named = participant as Participant
        val color = T0.S_2.b((participantWithColor as ParticipantWithColor).color)
        val style = (composerImpl.consume(androidx.compose.material.i0_2.b) as androidx.compose.material.h0_2).a
        // Every argument but the text, modifier, color and style stays at its default.
        androidx.compose.material.g0_2.b(
            named.firstName + " " + named.lastName,
            androidx.compose.foundation.layout.a_2.f(ModifierCompanion.INSTANCE, 8f),
            color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composerImpl, 0, 0, 65528
        )
    }
}
