// Stand-in for the chart library's CartesianMarker (the marker shown at an x value of a chart)
// under the shrunk name the code calls.
package Z9

/** A marker a chart shows at an x value. */
interface e_2
