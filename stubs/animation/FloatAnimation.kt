// Stand-in for the shrunk Compose float animation spec contract (FloatAnimationSpec): value,
// velocity, duration and end velocity of one float animated from an initial to a target value.
package animation

interface FloatAnimation {
    fun valueAtNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun velocityAtNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long

    fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}
