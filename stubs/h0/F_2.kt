// Stand-in for Compose's shrunk Animatable under the name the code calls: the running value (its
// state `d`, read through getValue()) over the published animation-core Animatable.
package h0

import androidx.compose.animation.core.Animatable

class F_2(private val animatable: Animatable<Float, *>) {
    /** The animation's current state. */
    @JvmField
    val d = State()

    inner class State {
        /** The animated value now. */
        fun getValue(): Float = animatable.value
    }
}
