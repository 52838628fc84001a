/*
 * Runs gesture detection on this pointer input scope with a GestureHandler built from block and 1.
 */
package app.chart2

import androidx.compose.ui.input.pointer.PointerInputScope
import app.input.detectGestures
import app.map.gesture.GestureHandler

public suspend fun PointerInputScope.flowCollectJob(block: () -> Unit) {
  detectGestures(GestureHandler(block, 1))
}
