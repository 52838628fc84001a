// Stand-in for the chart library's shrunk series model under the name the code calls: c() is its x step.
package W9

class s_2(private val xStep: Double) {
    fun c(): Double = xStep
}
