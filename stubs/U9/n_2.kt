// Stand-in for the chart library's shrunk automatic scroll (to the start or the end) under the name the code calls.
package U9

class n_2(val toEnd: Boolean)
