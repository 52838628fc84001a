// Stand-in for the shrunk Compose vectorized animation spec contract (VectorizedAnimationSpec)
// under its shrunk member names.
package animation

interface VectorizedSpec {
    /** Whether the animation never ends (isInfinite). */
    fun a(): Boolean

    /** The duration in nanoseconds (getDurationNanos). */
    fun c(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long

    /** The velocity at the end (getEndVelocity). */
    fun d(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    /** The value at a play time (getValueFromNanos). */
    fun f(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector

    /** The velocity at a play time (getVelocityFromNanos). */
    fun q(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector
}
