// Stand-in for Kotlin's shrunk EnumEntriesList under the name the code calls: an enum's entries
// as a list.
package fc

class b_2<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>() {
    override val size: Int get() = entries.size

    override fun get(index: Int): E = entries[index]
}
