// Stand-in for the shrunk Compose graphics Painter under the name the code calls: painters are
// drawables here, as for Material's Icon.
package Y0

typealias d_2 = android.graphics.drawable.Drawable
