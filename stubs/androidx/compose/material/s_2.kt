// Stand-in for the shrunk Compose Material elevation overlay (ElevationOverlay with its one
// implementation, DefaultElevationOverlay) under the name the code calls.
package androidx.compose.material

/**
 * Material's default elevation overlay: in a dark theme a surface is tinted with its content
 * color, more strongly the higher it sits. The tint itself is computed where a surface resolves
 * its color (DateTimeConverter.elevatedColor); this object is what the overlay local provides.
 */
object s_2
