// Stand-in for the shrunk chart-model internals of the Vico charts library (not served by the
// registries here), under the names the chart code calls: a chart entry, the series of a layer,
// the model builder and the model producer that hands a built model to its chart.
package app.chart

import app.chart.render.ChartContext
import kotlinx.coroutines.flow.MutableStateFlow

/** One point of a series. */
data class ChartEntry(val x: Float, val y: Float)

/** The series that one layer draws. */
class SeriesScope {
    val series: MutableList<List<ChartEntry>> = ArrayList()
}

/** One layer of the model: its series. */
class SeriesLayer(val series: List<List<ChartEntry>>)

/** The model being built: its layers. */
class ModelBuilder {
    val layers: MutableList<SeriesLayer> = ArrayList()
}

/** Builds models and hands each one to the charts that observe [models]. */
class ModelProducer {
    val models = MutableStateFlow<List<SeriesLayer>>(emptyList())

    /** Builds a new model with [block] and makes it the current one. */
    suspend fun update(block: (ModelBuilder) -> Unit) {
        models.value = ModelBuilder().also(block).layers.toList()
    }
}

/** Writes an axis value as its label. */
fun interface AxisValueFormatter {
    fun format(context: ChartContext, value: Double): String
}
