// Stand-in for the chart library's shrunk zoom constants under the name the code calls: c, the zoom
// at which the whole content fits (factor 1).
package U9

object a_2 {
    @JvmField
    val c = r_2(1.0f)
}
