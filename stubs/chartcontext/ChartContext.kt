// Stand-in for the chart library's measuring context under the name the code calls.
package chartcontext

/** The context a chart is measured and drawn in, handed to its value formatters. */
interface ChartContext
