// Stand-in for the chart library's set of axis ranges, under the name the code calls; the code only
// passes it on.
package app.ranges.model

/** The ranges of a chart's axes. */
abstract class RangeSet
