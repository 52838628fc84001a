/*
 * Pairs two m_2 values and folds through a first, then b, so combine sees a's elements before b's.
 * f holds only when both halves satisfy the predicate. Equality and hashCode both use the two
 * halves in order.
 */
package profile.startnumber

class f_2(val a: m_2, val b: m_2) : m_2 {

    override fun a(initial: Any?, combine: (Any?, Any?) -> Any?): Any? {
        val afterLeft: Any? = a.a(initial, combine)
        return b.a(afterLeft, combine)
    }

    override fun equals(other: Any?): Boolean {
        if (other is f_2) {
            val otherFold: f_2 = other
            return a == otherFold.a && b == otherFold.b
        }
        return false
    }

    override fun f(k: (k_2) -> Boolean): Boolean {
        return a.f(k) && b.f(k)
    }

    override fun hashCode(): Int = 31 * b.hashCode() + a.hashCode()

    override fun toString(): String {
        // Folding from "" with e_2 and wrapping the result gives text such as "[X, Y]".
        val foldedToString: String = a("", e_2) as String
        return "[$foldedToString]"
    }
}
