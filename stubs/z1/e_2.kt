// Stand-in for the shrunk Compose unit Dp under the name the code calls: a length in
// density-independent pixels.
package z1

/** [a] dp. */
data class e_2(@JvmField val a: Float)
