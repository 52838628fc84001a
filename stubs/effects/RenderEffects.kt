// Stand-in for the shrunk internal of Compose graphics (the API 31 helper that sets a render
// effect on a RenderNode) under the name the code calls.
package effects

import android.graphics.RenderEffect
import android.graphics.RenderNode

object RenderEffects {
    /** Sets [effect] on [node]; null removes the node's effect. */
    @JvmStatic
    fun apply(node: RenderNode, effect: RenderEffect?) {
        node.setRenderEffect(effect)
    }
}
