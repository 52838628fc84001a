// Stand-in for the shrunk static of the Kotlin standard library that lists an array (listOf).
package Zb

object r_2 {
    @JvmStatic
    fun <T> J(elements: Array<out T>): List<T> = elements.asList()
}
