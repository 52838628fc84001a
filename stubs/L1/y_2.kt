// Stand-in for the shrunk notification manager wrapper of AndroidX core (NotificationManagerCompat)
// under the name the code calls.
package L1

import android.app.NotificationManager
import android.content.Context

class y_2(context: Context) {
    /** The platform notification manager. */
    @JvmField
    val a: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
