// Stand-in for the shrunk static of the Kotlin standard library that reads the first element of a
// list (CollectionsKt.firstOrNull) under the name the code calls.
package Zb

object q_2 {
    /** The first element of [list], or null when it is empty. */
    @JvmStatic
    fun <T> j0(list: List<T>): T? = list.firstOrNull()
}
