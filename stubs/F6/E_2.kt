// Stand-in for the chart library's shrunk auto-scroll condition under the name the code calls:
// whether a new model scrolls the chart.
package F6

fun interface E_2 {
    fun a(previous: W9.b_2?, current: W9.b_2): Boolean
}
