// Stand-in for the chart library's shrunk scroll by a fixed number of pixels under the name the code calls.
package U9

/** A scroll of [a] pixels. */
class m_2(@JvmField val a: Float) : n_2()
