package engine

import measuring.MeasureCollector
import measuring.MeasureInput

/**
 * Measures inputs: [scaleFunction] gives the scale (a number) for an input, and [measure] hands each
 * of the input's values to a collector, which scales and stores them.
 */
class MeasureEngine(val scaleFunction: (Any?) -> Any?) {
    val collector = MeasureCollector()

    fun measure(input: MeasureInput, collector: MeasureCollector) {
        for ((label, value) in input.values) {
            collector.add(label, value.toDouble())
        }
    }
}
