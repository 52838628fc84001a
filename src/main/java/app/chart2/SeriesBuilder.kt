/*
 * Turns SeriesData into a chart model. Applied to a ModelBuilder, SeriesBuilder fills a fresh
 * SeriesScope through SeriesPoints and then adds the series it collected as one SeriesLayer.
 */
package app.chart2

import app.chart.ChartEntry
import app.chart.ModelBuilder
import app.chart.SeriesLayer
import app.chart.SeriesScope
import app.data.SeriesData

public class SeriesBuilder public constructor(private val series: SeriesData) : (ModelBuilder) -> Unit {
  private class SeriesPoints(private val series: SeriesData) : (SeriesScope) -> Unit {
    public override fun invoke(build: SeriesScope) {
      // Primary points come first and secondary points follow. Because x and y come from the same
      // list, zip pairs them by index with nothing dropped.
      val xValues = (this.series.primary + this.series.secondary).map { it.x }
      val yValues = (this.series.primary + this.series.secondary).map { it.y }
      build.series.add(xValues.zip(yValues) { x, y -> ChartEntry(x, y) })
    }
  }


  public override fun invoke(build: ModelBuilder) {
    val scope = SeriesScope()
    SeriesPoints(this.series).invoke(scope)
    build.layers.add(SeriesLayer(scope.series))
  }
}
