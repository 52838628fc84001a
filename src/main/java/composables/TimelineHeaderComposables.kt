package composables

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import layout.Arrangements
import layout.ColumnLayout
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import runtime.ComposerCompanion
import runtime.NodeUpdater
import ui.Alignments
import ui.ModifierCompanion

/**
 * The section header of the event's home list that switches its race updates on and off, on the
 * stand-in composer the shrunk header code composes with.
 */
object TimelineHeaderComposables {

    /** Text colour of a header that sits over the list (not sticky): white. */
    private const val WHITE = 0xFFFFFFFF00000000UL

    /**
     * The header of [headerType]: its title and, in [color], whether the updates are on
     * ([expanded]). A tap hands the switched value to [onToggle]. A [sticky] header stays over the
     * list and shows its title in [color] too.
     */
    @JvmStatic
    fun TimelineHeader(
        headerType: UpdateHeaderType,
        expanded: Boolean,
        color: Long,
        onToggle: (Boolean) -> Any?,
        sticky: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(-1462519378)
        // The tap action is rebuilt only for another value or another handler.
        val invalid = composerImpl.changed(expanded) or composerImpl.changedInstance(onToggle)
        var remembered = composerImpl.rememberedValue()
        if (invalid || remembered == ComposerCompanion.EMPTY) {
            remembered = { onToggle(!expanded); Unit }
            composerImpl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        composerImpl.end(false)

        val context = composerImpl.consume(android.content.Context::class.java) as android.content.Context
        val title = context.getString(headerType.titleRes)
        val state = context.getString(if (expanded) R.string.timeline_updates_on else R.string.timeline_updates_off)
        val titleColor = if (sticky) color else WHITE.toLong()

        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
        val modifier = androidx.compose.foundation.a_2.e(
            androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0f),
                16f
            ),
            onClick
        )
        NodeUpdater.layout(composerImpl, measurePolicy, modifier) { inner, _ ->
            text(title, titleColor, inner)
            text(state, color, inner)
        }
    }

    /** [value] in [color], in the theme's body style. */
    private fun text(value: String, color: Long, composer: Composer) {
        val composerImpl = composer as ComposerImpl
        val style = (composerImpl.consume(androidx.compose.material.i0_2.b) as androidx.compose.material.h0_2).a
        // Every argument but the colour is left at its default (bit 4 cleared).
        androidx.compose.material.g0_2.b(
            value, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style, composerImpl, 0, 0, 65530
        )
    }
}
