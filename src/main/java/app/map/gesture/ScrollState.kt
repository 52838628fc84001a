/*
 * Keeps a scroll position clamped to a maximum and reports each change made by updateValue as a
 * delta. Both direct updates and drags routed through the scrollable state end up in updateValue.
 */
package app.map.gesture

import android.graphics.RectF
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class ScrollState(
    val initialScroll: U9.l_2,
    val targetScroll: U9.n_2,
    val scrollCondition: F6.E_2,
    val animationSpec: h0.k_2,
    initialValue: Float,
    var overridden: Boolean
) {
    var layoutInfo: U9.i_2? = null
    var measureInfo: Y9.t_2? = null
    var bounds: RectF? = null
    val maxValue: MutableFloatState = mutableFloatStateOf(0.0f)
    val scrollDeltas: xd.H_2 = xd.I_2.a(1, 5, null)
    /**
     * Drags go to ScrollDragHandler variant 1, which calls updateValue and returns the part of the
     * delta that was applied.
     */
    val scrollableState: L.j_2 = L.j_2(ScrollDragHandler(this, 1))
    val enabled: Boolean = true
    val value: MutableFloatState = mutableFloatStateOf(initialValue)

    suspend fun update(previous: W9.b_2, current: W9.b_2) {
    }

    /** Sets the scroll value within the range between 0 and [maxValue] and reports the change. */
    fun updateValue(newValue: Float) {
        val value = this.value
        val previous = value.floatValue
        val max = this.maxValue.floatValue
        // A negative maximum flips the range. With max -200, 50 becomes 0 and -300 becomes -200.
        value.floatValue = newValue.coerceIn(if (max > 0.0f) 0.0f..max else max..0.0f)
        if (value.floatValue != previous) scrollDeltas.q(previous - value.floatValue)
    }
}
