// Stand-in for the chart library's PersistentMarkerScope (where a chart's persistent markers are
// placed) under the shrunk name the code calls: [a] is the chart, whose persistent markers [g] maps
// each x value to the marker shown there.
package U9

class b_2(@JvmField val a: Chart) {

    /** The chart's part that holds its persistent markers. */
    class Chart {
        /** The markers that stay shown, by x value. */
        @JvmField
        val g: MutableMap<Double, Z9.e_2> = LinkedHashMap()
    }
}
