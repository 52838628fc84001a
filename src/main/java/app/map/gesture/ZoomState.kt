/*
 * Holds a zoom level that updateValue always keeps inside valueRange.
 */
package app.map.gesture

import A0.b0_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class ZoomState(
    val enabled: Boolean,
    val initialZoom: U9.r_2,
    val minZoom: U9.r_2,
    val maxZoom: U9.r_2,
    initialValue: Float,
    var overridden: Boolean
) {
    /**
     * The range starts as 0..0, so until it is replaced every update sets the zoom to 0. For
     * example, 1.5 becomes 0.
     */
    val valueRange: MutableState<ClosedFloatingPointRange<Float>> = mutableStateOf(0.0f..0.0f, b0_2.f)
    val value: MutableFloatState = mutableFloatStateOf(initialValue)

    /** Sets the zoom value within [valueRange]. */
    fun updateValue(newValue: Float) {
        value.floatValue = newValue.coerceIn(valueRange.value)
    }
}
