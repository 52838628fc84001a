// Stand-in for the shrunk ring of androidx.swiperefreshlayout's CircularProgressDrawable under the
// name the progress animator's listener reaches: its colours and colour index, its trim and
// rotation now (e, f, g) and at the start of a cycle (k, l, m), and whether it shows the arrow.
package S2

class c_2 {
    @JvmField var i: IntArray = intArrayOf(0xFF000000.toInt())
    @JvmField var j: Int = 0
    @JvmField var e: Float = 0f
    @JvmField var f: Float = 0f
    @JvmField var g: Float = 0f
    @JvmField var k: Float = 0f
    @JvmField var l: Float = 0f
    @JvmField var m: Float = 0f
    @JvmField var n: Boolean = false

    /** Makes colour [index] the current one. */
    fun a(index: Int) {
        j = index
    }
}
