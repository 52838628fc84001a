// Stand-in for the shrunk Compose Material Text under the name the code calls.
package androidx.compose.material

import android.text.Layout
import app.dispatch.Composer
import app.dispatch.ComposerImpl
import runtime.NodeUpdater
import text.TextStyle
import ui.Modifier
import ui.ModifierCompanion

/** Material's Text; this object is the measure policy of its node, a leaf sized by its modifier. */
object g0_2 {
    /**
     * Draws [text] in [style] and lays it out: [overflow] as Compose's TextOverflow (1 clip,
     * 2 ellipsis, 3 visible), wrapped at the width when [softWrap], in [minLines] to [maxLines]
     * lines; [onTextLayout] receives the layout.
     */
    data class TextElement(
        val text: String,
        val style: TextStyle,
        val overflow: Int,
        val softWrap: Boolean,
        val maxLines: Int,
        val minLines: Int,
        val onTextLayout: ((Layout) -> Unit)?,
    ) : Modifier.Element

    /**
     * Emits [text] in [style], with the arguments given merged over it. Bits of [defaults] as in
     * Material's Text mark arguments left at their defaults: 2 modifier, 4 color, 8 font size,
     * 32 font weight, 128 letter spacing, 256 decoration, 512 alignment and 1024 line height (the
     * style's own), 2048 overflow (clip), 4096 soft wrap (on), 8192 max lines (no limit), 16384
     * min lines (1), 32768 the layout callback (none). Bits 16 and 64 belong to Material's font
     * style and family, which this text does not take.
     */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: Int?,
        letterSpacing: Long,
        textDecoration: Int?,
        textAlign: Layout.Alignment?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((Layout) -> Unit)?,
        style: TextStyle,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-2116127066)
        fun given(bit: Int) = (defaults and bit) == 0
        val merged =
            TextStyle(
                if (given(4)) color else style.color,
                if (given(8)) fontSize else style.fontSize,
                if (given(32)) fontWeight else style.fontWeight,
                if (given(128)) letterSpacing else style.letterSpacing,
                if (given(256)) textDecoration else style.textDecoration,
                if (given(512)) textAlign else style.textAlign,
                if (given(1024)) lineHeight else style.lineHeight,
            )
        val element =
            TextElement(
                text,
                merged,
                if (given(2048)) overflow else 1,
                if (given(4096)) softWrap else true,
                if (given(8192)) maxLines else Int.MAX_VALUE,
                if (given(16384)) minLines else 1,
                if (given(32768)) onTextLayout else null,
            )
        val resolvedModifier = if (given(2)) modifier!! else ModifierCompanion.INSTANCE
        NodeUpdater.layout(composerImpl, g0_2, resolvedModifier then element, null)
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer, _ ->
                b(
                    text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
                    overflow, softWrap, maxLines, minLines, onTextLayout, style, nextComposer, changed or 1, changed1,
                    defaults,
                )
            }
        }
    }
}
