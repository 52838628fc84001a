// Stand-in for the chart library's shrunk horizontal dimensions under the name the code calls: all
// start at zero, as a new chart's do.
package Y9

class d_2 {
    var xSpacing: Float = 0.0f
    var scalableStartPadding: Float = 0.0f
    var scalableEndPadding: Float = 0.0f
}
