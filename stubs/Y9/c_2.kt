// Stand-in for the chart library's shrunk insets (start, top, end, bottom) under the name the code calls.
package Y9

data class c_2(val start: Float, val top: Float, val end: Float, val bottom: Float)
