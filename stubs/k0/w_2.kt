// Stand-in for the shrunk Compose foundation BorderStroke under the name the code calls.
package k0

/** A border line [a] dp wide, painted with the brush [b]. */
data class w_2(@JvmField val a: Float, @JvmField val b: T0.q_2)
