// Stand-in for the shrunk Compose animation vector (AnimationVector): a fixed number of float
// components that a vectorized animation moves together.
package animation

open class AnimVector(size: Int) {
    private val values = FloatArray(size)

    fun size(): Int = values.size

    fun valueAt(index: Int): Float = values[index]

    fun set(value: Float, index: Int) {
        values[index] = value
    }

    /** A new vector of the same size with all components 0. */
    open fun newInstance(): AnimVector = AnimVector(values.size)
}
