// Stand-in for the chart library's range of one axis, under the name the code calls; the code only
// passes it on.
package app.ranges.model

/** One axis range of a chart. */
abstract class TimeRange
