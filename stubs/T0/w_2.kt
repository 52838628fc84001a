// Stand-in for the shrunk Compose graphics ColorFilter under the name the code calls: the
// platform's color filter does the work.
package T0

typealias w_2 = android.graphics.ColorFilter
