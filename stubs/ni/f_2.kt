// Stand-in for a shrunk helper class under the name the code calls: m returns the app's default
// shared preferences; a makes a border stroke of one color (Compose's BorderStroke(width, color)).
package ni

import android.content.Context
import android.content.SharedPreferences

object f_2 {
    /** The default preferences file of [context]'s package, as the platform's preference screens use it. */
    @JvmStatic
    fun m(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** A border line [width] dp wide in the packed color [color]. */
    @JvmStatic
    fun a(width: Int, color: Long): k0.w_2 = k0.w_2(width.toFloat(), graphics.SolidColor(color))
}
