// Stand-in for the shrunk Compose Material Shapes under the name the code calls: the corner shapes
// of small, medium and large components.
package androidx.compose.material

import graphics.AreaShape

/**
 * The theme's shapes. The constructor that the compiler's default mask goes with gives [medium]
 * alone; the others keep Material's default of 4 dp corners.
 */
class W_2(@JvmField val small: AreaShape, @JvmField val medium: AreaShape, @JvmField val large: AreaShape) {

    /** Shapes with [medium] given and the others by default; [mask] is the default-argument mask. */
    constructor(medium: AreaShape, mask: Int) : this(app.shape.CornerShapes.rounded(4), medium, app.shape.CornerShapes.rounded(4))
}
