/*
 * Formats chart axis values: mode 0 appends "km/h", other modes zero-pad the truncated integer, so
 * 7.9 gives "07".
 */
package app.chart2

import app.chart.AxisValueFormatter
import app.chart.render.ChartContext

public class AxisFormatter public constructor(public val mode: Int) : AxisValueFormatter {
  public override fun format(context: ChartContext, value: Double): String {
    when (this.mode) {
      0 -> return "${value.toInt()} km/h"
      else -> return String.format("%02d", value.toInt())
    }
  }
}
