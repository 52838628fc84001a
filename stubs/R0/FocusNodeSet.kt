// Stand-in for the shrunk androidx.collection MutableScatterSet that the focus invalidation
// manager keeps its pending nodes in, over the published MutableScatterSet: its metadata words and
// element slots, and its add, clear, contains and isEmpty under their shrunk names.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package R0

import androidx.collection.MutableScatterSet

class FocusNodeSet {
    private val set = MutableScatterSet<Any>()

    /** The metadata words: one byte a slot, a byte under 0x80 marking a filled slot. */
    val a: LongArray get() = set.metadata

    /** The element slots, at the indices the metadata bytes mark. */
    val b: Array<Any?> get() = set.elements

    /** Adds [element]; true when it was not in the set. */
    fun a(element: Any): Boolean = set.add(element)

    /** Removes every element. */
    fun b() = set.clear()

    /** Whether [element] is in the set. */
    fun c(element: Any): Boolean = set.contains(element)

    /** Whether the set is empty. */
    fun g(): Boolean = set.isEmpty()
}
