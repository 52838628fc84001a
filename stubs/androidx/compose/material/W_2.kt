// Stand-in for the shrunk Compose Material Shapes under the name the code calls: the corner shape
// of medium components, the one the theme code gives.
package androidx.compose.material

import graphics.AreaShape

/** The theme's shapes: [medium] given; [mask] is the compiler's default-argument mask for the rest. */
class W_2(@JvmField val medium: AreaShape, @Suppress("UNUSED_PARAMETER") mask: Int)
