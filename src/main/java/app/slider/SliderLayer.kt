/*
 * Calls content with the given size and constraints unchanged, adding no layout of its own.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

@Composable
internal fun SliderContentLayer(
    content: @Composable (IntSize, Constraints) -> Unit,
    size: IntSize,
    constraints: Constraints,
) {
    content(size, constraints)
}
