package app.map.gesture

/**
 * One-argument lambdas on a [ScrollState]; [variant] selects which one runs.
 */
class ScrollDragHandler(val scrollState: ScrollState, val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> return C1.b_2(1, scrollState)

            else -> {
                // Returns the part of the delta actually applied. Example: value 90, max 100,
                // delta 20 moves the value to 100 and returns 10. Here -10 is emitted twice: once
                // by updateValue and once below as consumed minus delta.
                var delta = p1 as Float
                val state = scrollState
                val previous = state.value.floatValue
                val value = state.value
                state.updateValue(value.floatValue + delta)
                val consumed = value.floatValue - previous
                // Report the part of the delta that could not be applied.
                if (previous + delta != value.floatValue) {
                    state.scrollDeltas.q(consumed - delta)
                    delta = consumed
                }
                return delta
            }
        }
    }
}
