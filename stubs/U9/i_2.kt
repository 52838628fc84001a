// Stand-in for the chart library's shrunk horizontal layout (the chart's inner bounds) under the name the code calls.
package U9

class i_2(val bounds: android.graphics.RectF)
