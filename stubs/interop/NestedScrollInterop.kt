// Stand-in for the shrunk Compose UI nested-scroll interop connection under the name the code
// calls: it passes Compose scroll deltas on to the host View's nested-scrolling parent.
package interop

import android.view.View
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import app.dispatch.ComposerImpl
import geometry.Sizes
import runtime.ComposerCompanion
import kotlin.math.abs

/**
 * Offsets are packed as Compose packs them (x high, y low, the layout of [Sizes]), in pixels, with
 * Compose's sign: a positive y scrolls content down, the opposite of a View's scroll delta.
 */
class NestedScrollInterop(view: View) {
    private val helper = NestedScrollingChildHelper(view).apply { isNestedScrollingEnabled = true }
    private val consumed = IntArray(2)

    /** Offers [available] to the parent before the child scrolls; returns what the parent used. */
    fun onPreScroll(available: Long, source: Int): Long {
        val type = scrollType(source)
        val x = Sizes.width(available)
        val y = Sizes.height(available)
        if (!helper.hasNestedScrollingParent(type)) helper.startNestedScroll(axes(x, y), type)
        consumed.fill(0)
        helper.dispatchNestedPreScroll(-x.toInt(), -y.toInt(), consumed, null, type)
        return Sizes.of(-consumed[0].toFloat(), -consumed[1].toFloat())
    }

    /** Offers what the child left over to the parent after it scrolled; returns what it used. */
    fun onPostScroll(consumedByChild: Long, available: Long, source: Int): Long {
        val type = scrollType(source)
        val x = Sizes.width(available)
        val y = Sizes.height(available)
        if (!helper.hasNestedScrollingParent(type)) helper.startNestedScroll(axes(x, y), type)
        consumed.fill(0)
        helper.dispatchNestedScroll(
            -Sizes.width(consumedByChild).toInt(), -Sizes.height(consumedByChild).toInt(),
            -x.toInt(), -y.toInt(), null, type, consumed,
        )
        return Sizes.of(-consumed[0].toFloat(), -consumed[1].toFloat())
    }

    // Source 1 is a touch drag; anything else (a fling) scrolls without touch.
    private fun scrollType(source: Int): Int = if (source == 1) ViewCompat.TYPE_TOUCH else ViewCompat.TYPE_NON_TOUCH

    private fun axes(x: Float, y: Float): Int {
        var axes = ViewCompat.SCROLL_AXIS_NONE
        if (abs(x) >= 0.5f) axes = axes or ViewCompat.SCROLL_AXIS_HORIZONTAL
        if (abs(y) >= 0.5f) axes = axes or ViewCompat.SCROLL_AXIS_VERTICAL
        return axes
    }

    companion object {
        /** The connection for the host View (provided under View's class), kept while it stays. */
        @JvmStatic
        fun rememberConnection(composer: ComposerImpl): NestedScrollInterop {
            val view = composer.consume(View::class.java) as View
            composer.startReplaceGroup(1157296644)
            val invalid = composer.changed(view)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === ComposerCompanion.EMPTY) {
                remembered = NestedScrollInterop(view)
                composer.updateRememberedValue(remembered)
            }
            composer.end(false)
            return remembered as NestedScrollInterop
        }
    }
}
