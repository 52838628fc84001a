// Stand-in for the shrunk Compose unit Density(density, fontScale) under the name the code calls.
package z1

class c_2(@JvmField val a: Float, private val fontScale: Float) : b_2 {
    override fun a(): Float = a

    override fun Q(): Float = fontScale
}
