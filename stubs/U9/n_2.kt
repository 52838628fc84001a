// Stand-in for the chart library's shrunk absolute scroll (Scroll.Absolute) under the name the code
// calls: a fixed number of pixels (m_2) or a value worked out from the chart's layout (l_2).
package U9

sealed class n_2
