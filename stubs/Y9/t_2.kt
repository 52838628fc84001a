// Stand-in for the chart library's shrunk measuring context under the name the code calls.
package Y9

class t_2(val canvasBounds: android.graphics.RectF)
