package app.input

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** plus: waits for taps on this pointer input and hands each one's position to [onTap]. */
suspend fun PointerInputScope.detectGestures(onTap: (Offset) -> Unit) = detectTapGestures(onTap = onTap)
