// Stand-in for the shrunk Compose ImageVector under the name the code calls: an immutable
// description of an image that painters are made from, as a drawable's constant state is.
package Z0

typealias f_2 = android.graphics.drawable.Drawable.ConstantState
