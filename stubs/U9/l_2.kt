// Stand-in for the chart library's shrunk initial scroll (to the start or the end) under the name the code calls.
package U9

class l_2(val toEnd: Boolean)
