// Stand-in for the shrunk Compose Material Colors under the name the code calls.
package androidx.compose.material

/** The theme's colors the code reads, packed as android.graphics.Color packs them. */
class i_2(private val surface: Long, private val onSurface: Long, private val onPrimary: Long) {
    /** The color of surfaces such as cards; it rings the sport badge. */
    fun b(): Long = surface

    /** The color of content on a surface; washed out, it tints a section's background. */
    fun c(): Long = onSurface

    /** The color of content on the primary color, such as an icon on a colored badge. */
    fun f(): Long = onPrimary
}
