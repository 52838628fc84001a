// Stand-in for the shrunk AndroidX ContextCompat under the name the code calls: c starts a
// foreground service.
package M1

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object a_2 {
    @JvmStatic
    fun c(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}
