// Stand-in for the shrunk AndroidX EdgeEffectCompat helper for API 21+: a pull with a touch
// position.
package edgeeffect

import android.widget.EdgeEffect

object EdgeEffectApi21 {
    /** Pulls [effect] by [deltaDistance] (a fraction of its size) at [displacement] along the edge. */
    fun onPull(effect: EdgeEffect, deltaDistance: Float, displacement: Float) {
        effect.onPull(deltaDistance, displacement)
    }
}
