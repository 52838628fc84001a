// Stand-in for the chart library's shrunk range provider (the x and y range a chart layer shows)
// under the name the code calls: a and c pass a value through, b and d give a range's end and start.
package W9

interface u_2 {
    fun a(value: Double, extraStore: ca.g_2): Double

    fun b(start: Double, end: Double, extraStore: ca.g_2): Double

    fun c(value: Double, extraStore: ca.g_2): Double

    fun d(start: Double, end: Double, extraStore: ca.g_2): Double
}
