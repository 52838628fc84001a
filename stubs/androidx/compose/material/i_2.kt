// Stand-in for the shrunk Compose Material Colors under the name the code calls.
package androidx.compose.material

import android.graphics.Color

/**
 * The theme's colors the code reads, packed as android.graphics.Color packs them; [primaryColor]
 * defaults to Material's purple 500, and the colors are a light theme's unless [light] is false.
 */
class i_2(
    private val surface: Long,
    private val onSurface: Long,
    private val onPrimary: Long,
    private val primaryColor: Long = Color.pack(0xFF6200EE.toInt()),
    private val light: Boolean = true,
) {
    /** The color shown most across the app's screens and components. */
    val primary: androidx.compose.ui.graphics.Color
        get() = androidx.compose.ui.graphics.Color(primaryColor.toULong())

    /** The color of surfaces such as cards; it rings the sport badge. */
    fun b(): Long = surface

    /** The color of content on a surface; washed out, it tints a section's background. */
    fun c(): Long = onSurface

    /** The color of content on the primary color, such as an icon on a colored badge. */
    fun f(): Long = onPrimary

    /** Whether these are a light theme's colors; a dark theme tints elevated surfaces. */
    fun g(): Boolean = light

    /**
     * The color of content on [background] when it is one of the theme's colors (Material's
     * Colors.contentColorFor), else null.
     */
    fun contentColorFor(background: Long): Long? =
        when (background) {
            primaryColor -> onPrimary
            surface -> onSurface
            else -> null
        }
}
