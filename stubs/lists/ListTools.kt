// Stand-in for a shrunk list helper (the element counted from the end) under the name the code
// calls.
package lists

object ListTools {
    /** The element [offset] places from the end of [list]: 1 gives the last one. */
    @JvmStatic
    fun fromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]
}
