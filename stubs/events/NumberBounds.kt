// Stand-in for the shrunk Kotlin range helper coerceAtMost under the name the code calls.
package events

object NumberBounds {
    /** [value], or [maximum] when [value] is greater. */
    @JvmStatic
    fun atMost(value: Double, maximum: Double): Double = value.coerceAtMost(maximum)
}
