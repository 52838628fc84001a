// Stand-in for the shrunk name of the Kotlin standard library's shared empty list.
package Zb

object y_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
