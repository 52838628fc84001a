// Stand-in for the shrunk Compose animation Easing under the name the code calls.
package h0

fun interface y_2 {
    /** Maps an animation fraction in 0..1 to the eased fraction. */
    fun a(x: Float): Float
}
