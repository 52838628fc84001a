// Stand-in for the shrunk ZXing PerspectiveTransform under the name the code calls: the 3x3 matrix
// that maps points of a grid onto an image.
package u9

/**
 * Maps (x, y) to ((a·x + d·y + g) / (c·x + f·y + i), (b·x + e·y + h) / (c·x + f·y + i)): [a], [b],
 * [c] weigh x, [d], [e], [f] weigh y, and [g], [h], [i] are the constant terms.
 */
class d_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Float,
    @JvmField val f: Float,
    @JvmField val g: Float,
    @JvmField val h: Float,
    @JvmField val i: Float,
)
