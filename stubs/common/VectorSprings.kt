// Stand-in for the shrunk Compose per-component spring provider: one spring per vector component,
// each settling within that component's visibility threshold.
package common

import animation.AnimationVector
import animation.FloatAnimation
import animation.FloatAnimations
import animation.FloatSpring

class VectorSprings(stiffness: Float, visibilityThreshold: AnimationVector) : FloatAnimations {
    private val springs = Array(visibilityThreshold.size()) { FloatSpring(stiffness, visibilityThreshold.valueAt(it)) }

    override fun get(index: Int): FloatAnimation = springs[index]
}
