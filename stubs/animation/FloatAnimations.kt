// Stand-in for the shrunk Compose per-component spec provider (Animations): the float animation
// that drives each component of a vector.
package animation

interface FloatAnimations {
    fun get(index: Int): FloatAnimation
}
