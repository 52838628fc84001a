// Stand-in for the shrunk Compose UI clip modifiers (clip and clipToBounds) under the name the code
// calls.
package C8

import draw.ClipModifiers
import graphics.Shapes

object b_2 {
    /** [modifier] followed by a clip to [shape]. */
    @JvmStatic
    fun c(modifier: N0.m_2, shape: T0.X_2): N0.m_2 = ClipModifiers.clip(modifier, shape)

    /** [modifier] followed by a clip to the node's bounds. */
    @JvmStatic
    fun d(modifier: N0.m_2): N0.m_2 = ClipModifiers.clip(modifier, Shapes.RECTANGLE)
}
