// Stand-in for Kotlin's shrunk range helpers under the name the code calls: f is coerceAtMost.
package B4

object k_2 {
    fun f(value: Double, maximum: Double): Double = value.coerceAtMost(maximum)
}
