// Stand-in for the shrunk internal of a Compose background-blur modifier (the render state kept
// per blurred area) under the name the code calls.
package blur

import android.graphics.RenderNode
import geometry.Bounds
import graphics.AreaShape
import graphics.NativeOutlinePath
import graphics.OutlinePath
import render.RenderNodes

/**
 * What was last applied for one area: its node, bounds, blur radius in px, tint, noise alpha,
 * shape and outline path. The dirty flags start raised, so a new area is set up on its first draw.
 */
class RegionRenderState(@JvmField val region: BlurState.Region) {
    @JvmField
    val renderNode: RenderNode = RenderNodes.create()

    @JvmField
    val path: OutlinePath = NativeOutlinePath()

    @JvmField
    var bounds: Bounds = Bounds.ZERO

    @JvmField
    var blurRadius: Float = 0f

    @JvmField
    var noiseAlpha: Float = 0f

    @JvmField
    var tint: Long = 0L

    @JvmField
    var shape: AreaShape = region.shape.value

    @JvmField
    var effectDirty: Boolean = true

    @JvmField
    var boundsDirty: Boolean = true

    @JvmField
    var pathDirty: Boolean = true
}
