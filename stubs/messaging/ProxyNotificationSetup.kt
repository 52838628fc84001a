// Stand-in for Firebase Messaging's proxy-notification initializer under the name the code calls:
// it lets Play services post this app's notifications (or stops it), records that this was done and
// completes the task.
package messaging

import android.app.NotificationManager
import android.content.Context
import tasks.TaskCompletionSource

class ProxyNotificationSetup(
    private val context: Context,
    private val enabled: Boolean,
    private val completion: TaskCompletionSource<Any?>,
) : Runnable {
    override fun run() {
        try {
            com.bumptech.glide.f_2.q(context).edit().putBoolean("proxy_notification_initialized", true).apply()
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            if (enabled) {
                manager.notificationDelegate = PLAY_SERVICES
            } else if (manager.notificationDelegate == PLAY_SERVICES) {
                manager.notificationDelegate = null
            }
        } finally {
            completion.trySetResult(null)
        }
    }

    private companion object {
        const val PLAY_SERVICES = "com.google.android.gms"
    }
}
