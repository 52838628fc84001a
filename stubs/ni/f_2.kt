// Stand-in for a shrunk helper class under the name the code calls: m returns the app's default
// shared preferences.
package ni

import android.content.Context
import android.content.SharedPreferences

object f_2 {
    /** The default preferences file of [context]'s package, as the platform's preference screens use it. */
    @JvmStatic
    fun m(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
