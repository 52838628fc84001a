// Stand-in for the chart library's shrunk zoom (a fixed factor) under the name the code calls.
package U9

class r_2(val factor: Float)
