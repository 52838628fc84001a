// Stand-in for kotlin-reflect's shrunk MemberScope.Empty under the name the code calls (b).
package cd

class m_2 private constructor() : n_2 {
    companion object {
        @JvmField
        val b: n_2 = m_2()
    }
}
