// Stand-in for the chart library's shrunk model under the name the code calls: a holds its series.
package W9

class b_2(@JvmField val a: List<s_2>)
