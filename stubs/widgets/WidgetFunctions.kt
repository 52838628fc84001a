// Stand-in for shrunk composable functions under the name the code calls: the lazy column of
// Compose foundation and the color fill of a chart library's Compose module.
package widgets

import android.graphics.Color
import app.dispatch.Composer
import app.dispatch.ComposerImpl
import fill.Fill
import layout.Arrangements
import layout.ColumnLayout
import lazylayout.Interval
import runtime.NodeUpdater
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import vector.MutableVector

object WidgetFunctions {
    /** What a lazy list's content adds its items to: runs of items, in list order. */
    class ListScope {
        @JvmField
        val intervals = MutableVector<Interval>()

        /** The number of items added so far. */
        var itemCount = 0
            private set

        /** Adds [count] items; [content] composes the item at an index among them. */
        fun items(count: Int, content: (Int, Composer, Int) -> Unit) {
            if (count == 0) return
            intervals.add(Interval(itemCount, count, content))
            itemCount += count
        }
    }

    /** A chart fill of the packed color [color]. */
    @JvmStatic
    fun fillOf(color: Long): Fill = Fill(Color.toArgb(color))

    /**
     * A vertical list of the items [content] adds, arranged by [verticalArrangement] and aligned
     * by [horizontalAlignment]. Every item is composed, in list order, each in a group keyed by its
     * index. Bits of [defaults] as in Compose's LazyColumn: 1 modifier, 2 state, 4 content
     * padding, 8 reverse layout (not taken here), 16 arrangement, 32 alignment, 64 fling
     * behaviour, 128 user scrolling. State, content padding and fling behaviour only matter to a
     * scrolling list; this one lays out every item.
     */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?,
        state: Any?,
        contentPadding: Any?,
        verticalArrangement: Arrangements.Spaced?,
        horizontalAlignment: Alignments.Horizontal?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-740714857)
        val resolvedModifier = if ((defaults and 1) != 0) ModifierCompanion.INSTANCE else modifier!!
        val arrangement = if ((defaults and 16) != 0) Arrangements.top else verticalArrangement!!
        val alignment = if ((defaults and 32) != 0) Alignments.start else horizontalAlignment!!
        val scope = ListScope()
        content(scope)
        val measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composerImpl, 0)
        NodeUpdater.layout(composerImpl, measurePolicy, resolvedModifier) { itemComposer, _ ->
            for (index in 0 until scope.itemCount) {
                // The run holding the index is found by binary search over the run starts.
                val interval = scope.intervals.content[com.bumptech.glide.f(index, scope.intervals)] as Interval
                val inner = itemComposer as ComposerImpl
                inner.startReplaceGroup(index)
                interval.item(index - interval.startIndex, inner, 0)
                inner.end(false)
            }
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = { nextComposer, _ ->
                lazyColumn(
                    modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
                    userScrollEnabled, content, nextComposer, changed or 1, defaults,
                )
            }
        }
    }
}
