// Stand-in for the chart library's CartesianValueFormatter under the name the code calls.
package cartesian

import chartcontext.ChartContext

/** Turns a chart value into its label. */
fun interface CartesianValueFormatter {
    fun format(context: ChartContext, value: Double): CharSequence
}
