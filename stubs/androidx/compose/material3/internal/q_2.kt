// Stand-in for the shrunk Material3 draggable state over an anchored-draggable state ([a]) under the
// name the code calls.
package androidx.compose.material3.internal

class q_2(@JvmField val a: r_2)
