package measuring

/** What a measurement reads: labelled values, in order. */
class MeasureInput(val values: List<Pair<Any?, Number>>)

/**
 * What one measurement fills: the first and the last label measured, every label's scaled value,
 * and the scale the values were multiplied by.
 */
class MeasureState {
    var first: Any? = null
    var second: Any? = null
    var entries: MutableMap<Any?, Any?> = LinkedHashMap()
    var scale: Double = 1.0
}

/** Writes measured values into [state], which must be set before a measurement runs. */
class MeasureCollector {
    var state: MeasureState? = null

    fun add(label: Any?, value: Double) {
        val target = state ?: throw IllegalStateException("No state to measure into")
        target.entries[label] = value * target.scale
        if (target.first == null) target.first = label
        target.second = label
    }
}

/** A finished measurement: the state it filled. */
class MeasureResult(val state: MeasureState)

/** The result when there was nothing to measure. */
class NoMeasureResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = NoMeasureResult()
    }
}

/** Takes two lists together, such as the old and the new items of a list. */
fun interface ListConsumer {
    fun accept(first: ArrayList<*>, second: ArrayList<*>)
}
