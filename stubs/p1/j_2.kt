// Stand-in for the shrunk Compose UI semantics modifier under the name the code calls.
package p1

import ui.Modifier

object j_2 {
    /**
     * Gives the content the semantics [properties] sets (such as its content description);
     * [mergeDescendants] merges those of its children into it.
     */
    data class Semantics(val mergeDescendants: Boolean, val properties: lc.k_2) : Modifier.Element

    /** [modifier] followed by the semantics [properties] sets. */
    @JvmStatic
    fun a(modifier: N0.m_2, mergeDescendants: Boolean, properties: lc.k_2): N0.m_2 =
        modifier then Semantics(mergeDescendants, properties)
}
