package app.map.gesture

import androidx.compose.ui.geometry.Offset

/** plus: a tap callback; [kind] 1 runs [block] at each tap, whatever its position. */
class GestureHandler(private val block: () -> Unit, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) = block()
}
