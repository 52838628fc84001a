// Stand-in for the shrunk androidx.swiperefreshlayout CircularProgressDrawable under the name the
// progress animator's listener reaches: its rotation count (e), whether it finishes (f), and the
// step that moves a ring's trim and rotation to a point of the animation (a).
package S2

import kotlin.math.floor

class d_2 {
    @JvmField var e: Float = 0f
    @JvmField var f: Boolean = false

    /** Moves [ring] to [interpolatedTime] of the current cycle; [lastFrame] applies the end of one. */
    fun a(interpolatedTime: Float, ring: c_2, lastFrame: Boolean) {
        if (f) {
            val targetRotation = floor(ring.m / 0.8f) + 1f
            ring.e = ring.k + (ring.l - 0.01f - ring.k) * interpolatedTime
            ring.f = ring.l
            ring.g = ring.m + (targetRotation - ring.m) * interpolatedTime
        } else if (interpolatedTime != 1f || lastFrame) {
            val half = 0.5f
            if (interpolatedTime < half) {
                ring.f = ring.l
                ring.e = ring.k + 0.79f * (interpolatedTime / half)
            } else {
                ring.e = ring.k + 0.79f
                ring.f = ring.l + 0.79f * ((interpolatedTime - half) / half)
            }
            ring.g = ring.m + 0.25f * interpolatedTime
        }
    }
}
