package participant

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import display.DisplayInfo
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import runtime.NodeUpdater
import shape.RoundedShapes
import ui.Alignments
import ui.ModifierCompanion

/**
 * Content of a participant card, top to bottom: the sport icon badge (when [showBadge]), the
 * title, the name ([color] when [highlighted]), subtitle, caption and detail, the race time
 * ([color] while [live]), the extra label and value, and a progress bar filled to [progress] in
 * [startColor] over a track in [endColor]. Texts that are null are left out.
 */
class ParticipantCardContent(
    private val highlighted: Boolean,
    private val progress: Float,
    private val color: Long,
    private val iconRes: Int,
    private val startColor: Long,
    private val detail: String?,
    private val title: String?,
    private val subtitle: String?,
    private val fullName: String,
    private val raceTime: String,
    private val raceState: RaceState,
    private val participant: Participant,
    private val display: DisplayInfo?,
    private val endColor: Long,
    private val live: Boolean,
    private val extraValue: String?,
    private val showBadge: Boolean,
    private val caption: String?,
    private val extraLabel: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // 2 in bits 0-1 means nothing changed; the content is then skipped when allowed.
        if ((changed and 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd()
            return
        }
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(4f), Alignments.start, composerImpl, 0)
        val padding = androidx.compose.foundation.layout.a_2.f(ModifierCompanion.INSTANCE, 16f)
        NodeUpdater.layout(composerImpl, measurePolicy, padding) { inner, _ ->
            val c = inner as ComposerImpl
            if (showBadge) {
                com.bumptech.glide.a(ModifierCompanion.INSTANCE, iconRes, color, c, 0)
            }
            title?.let { text(c, it, null) }
            text(c, fullName, if (highlighted) color else null)
            subtitle?.let { text(c, it, null) }
            caption?.let { text(c, it, null) }
            detail?.let { text(c, it, null) }
            text(c, raceTime, if (live) color else null)
            extraLabel?.let { text(c, it, null) }
            extraValue?.let { text(c, it, null) }
            progressBar(c)
        }
    }

    // A text in the body style; a null color keeps the style's own.
    private fun text(composer: ComposerImpl, value: String, color: Long?) {
        val style = (composer.consume(androidx.compose.material.i0_2.b) as androidx.compose.material.h0_2).a
        // Bit 2 of the defaults mask stands for the color; it is cleared when one is given.
        androidx.compose.material.g0_2.b(
            value, null, color ?: 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 0, 0, if (color != null) 65530 else 65534
        )
    }

    // The full-width track, with the filled part as a child from the start edge.
    private fun progressBar(composer: ComposerImpl) {
        val fraction = progress.coerceIn(0f, 1f)
        val track =
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0f),
                endColor,
                RoundedShapes.fullyRounded
            )
        NodeUpdater.layout(composer, BoxLayout.measurePolicy(Alignments.topStart, false), track) { inner, _ ->
            val filled =
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, fraction),
                        startColor,
                        RoundedShapes.fullyRounded
                    ),
                    2f
                )
            NodeUpdater.layout(inner as ComposerImpl, BoxLayout.measurePolicy(Alignments.topStart, false), filled, null)
        }
    }
}
