// Stand-in for the shrunk Compose unit Density under the name the code calls: the density (a) and
// the font scale (Q).
package z1

interface b_2 {
    fun a(): Float

    fun Q(): Float
}
