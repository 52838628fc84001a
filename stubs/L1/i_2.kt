// Stand-in for the shrunk API 26 helpers of AndroidX core's notification compat classes (calls on
// the platform NotificationChannel and NotificationManager) under the name the code calls.
package L1

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import androidx.annotation.RequiresApi

@RequiresApi(26)
object i_2 {
    @JvmStatic
    fun d(id: String, name: CharSequence?, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    @JvmStatic
    fun t(channel: NotificationChannel, description: String?) {
        channel.description = description
    }

    @JvmStatic
    fun u(channel: NotificationChannel, groupId: String?) {
        channel.group = groupId
    }

    @JvmStatic
    fun z(channel: NotificationChannel, showBadge: Boolean) {
        channel.setShowBadge(showBadge)
    }

    @JvmStatic
    fun A(channel: NotificationChannel, sound: Uri?, audioAttributes: AudioAttributes?) {
        channel.setSound(sound, audioAttributes)
    }

    @JvmStatic
    fun f(channel: NotificationChannel, lights: Boolean) {
        channel.enableLights(lights)
    }

    @JvmStatic
    fun w(channel: NotificationChannel, argb: Int) {
        channel.lightColor = argb
    }

    @JvmStatic
    fun C(channel: NotificationChannel, pattern: LongArray?) {
        channel.vibrationPattern = pattern
    }

    @JvmStatic
    fun g(channel: NotificationChannel, vibration: Boolean) {
        channel.enableVibration(vibration)
    }

    /** Creates (or updates) all [channels] in one call. */
    @JvmStatic
    fun e(manager: NotificationManager, channels: List<NotificationChannel?>) {
        manager.createNotificationChannels(channels)
    }
}
