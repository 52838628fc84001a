/*
 * Hands the model producer a SeriesBuilder built from the given series data.
 */
package app.chart2

import app.chart.ModelProducer
import app.data.SeriesData

public suspend fun ModelProducer.loadSeries(series: SeriesData) {
  update(SeriesBuilder(series))
}
