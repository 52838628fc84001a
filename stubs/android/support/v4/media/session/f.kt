// Stand-in for Compose Material's shrunk slider layout under the name the code calls: the track
// between minPx and maxPx (active up to the fraction, from the end when reversed) with its ticks,
// and the thumb centred at the fraction, all under the gesture modifier.
package android.support.v4.media.session

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.slider.SliderColors
import kotlin.math.roundToInt

@Composable
fun f(
    enabled: Boolean,
    fraction: Float,
    minPx: Float,
    maxPx: Float,
    tickFractions: List<Float>,
    colors: SliderColors,
    thumbWidth: Dp,
    @Suppress("UNUSED_PARAMETER") halfWidthPx: Float,
    heightPx: Float,
    thumb: @Composable () -> Unit,
    reversed: Boolean,
    @Suppress("UNUSED_PARAMETER") interactionSource: MutableInteractionSource,
    modifier: Modifier,
) {
    val inactive = colors.trackColor(enabled, false)
    val active = colors.trackColor(enabled, true)
    fun at(f: Float) = if (reversed) maxPx - (maxPx - minPx) * f else minPx + (maxPx - minPx) * f
    Box(modifier.fillMaxWidth()) {
        Canvas(Modifier.matchParentSize()) {
            val y = heightPx / 2
            val stroke = 4.dp.toPx()
            drawLine(inactive, Offset(minPx, y), Offset(maxPx, y), stroke)
            drawLine(active, Offset(at(0f), y), Offset(at(fraction), y), stroke)
            for (tick in tickFractions) drawCircle(if (tick <= fraction) inactive else active, stroke / 2, Offset(at(tick), y))
        }
        Box(Modifier.offset { IntOffset((at(fraction) - thumbWidth.toPx() / 2).roundToInt(), 0) }) { thumb() }
    }
}
