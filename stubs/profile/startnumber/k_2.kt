// Stand-in for Compose UI's Modifier.Element under the shrunk name the code calls: one element of
// a modifier chain, folded and tested as itself.
package profile.startnumber

interface k_2 : m_2 {
    override fun a(initial: Any?, combine: (Any?, Any?) -> Any?): Any? = combine(initial, this)

    override fun f(k: (k_2) -> Boolean): Boolean = k(this)
}
