// Stand-in for the shrunk Compose PointerId equality under the name the code calls.
package androidx.compose.ui.input.pointer

object n_2 {
    /** Whether the pointer ids [a] and [b] are the same pointer. */
    @JvmStatic
    fun a(a: Long, b: Long): Boolean = a == b
}
