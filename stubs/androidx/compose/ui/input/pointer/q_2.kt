// Stand-in for the shrunk Compose PointerInputChange under the name the code calls: the pointer id a
// and whether the pointer is down (h).
package androidx.compose.ui.input.pointer

class q_2(@JvmField val a: Long, @JvmField val h: Boolean)
