// Stand-in for the shrunk AndroidX ContextCompat under the name the code calls: a permission check and a colour.
package M1

import android.content.Context
import androidx.core.content.ContextCompat

object c_2 {
    /** race: the colour of resource [id] (getColor). */
    @JvmStatic fun c(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** 0 (PERMISSION_GRANTED) when [context] holds [permission], else -1. */
    @JvmStatic fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
