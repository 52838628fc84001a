// Stand-in for the shrunk Compose finite vectorized animation spec (VectorizedFiniteAnimationSpec):
// the spec contract under readable member names, which also answers the shrunk ones.
package animation

/**
 * Forwards each shrunk VectorizedSpec member to its readable counterpart, so an implementer
 * supplies the four readable methods and a() reports a finite animation.
 */
interface VectorAnimation : VectorizedSpec {
    fun valueAtNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    fun velocityAtNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long

    fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    /** A finite animation always ends. */
    override fun a(): Boolean = false

    override fun c(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long =
        durationNanos(initialValue, targetValue, initialVelocity)

    override fun d(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        endVelocity(initialValue, targetValue, initialVelocity)

    override fun f(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun q(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
}
