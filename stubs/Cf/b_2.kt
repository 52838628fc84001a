// Stand-in for a shrunk merged lambda class under the name the code calls: kind 8 recomposes a
// participant chip with the arguments of its last composition.
package Cf

import app.dispatch.Composer
import app.util4.DateTimeConverter
import participant.ParticipantWithColor

/** Recomposes the chip of [participant]; bit 0 of the flags forces it to compose again. */
class b_2(private val changed: Int, private val kind: Int, private val participant: Any?) : (Composer, Int) -> Unit {

    init {
        require(kind == 8) { "Unknown recompose block $kind" }
    }

    override fun invoke(composer: Composer, force: Int) {
        DateTimeConverter.participantChip(participant as ParticipantWithColor, composer, changed or 1)
    }
}
