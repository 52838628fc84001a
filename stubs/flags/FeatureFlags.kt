// Stand-in for AndroidX core's NotificationManagerCompat under the name the code constructs it with
// (the shrunk code calls its constructor with a context); the real NotificationManagerCompat does
// the work.
package flags

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class FeatureFlags(context: Context) {
    /** The app's notification manager, read for whether notifications and channels are enabled. */
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
