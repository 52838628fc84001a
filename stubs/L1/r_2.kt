// Stand-in for the shrunk NotificationCompat.Builder of AndroidX core under the name the code
// calls: its fields and methods by their short names; a() builds through the real builder.
package L1

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class r_2(private val context: Context, private val channelId: String?) {
    /** mContentTitle. */
    @JvmField var e: CharSequence? = null

    /** mContentText. */
    @JvmField var f: CharSequence? = null

    /** mContentIntent. */
    @JvmField var g: PendingIntent? = null

    /** mPriority. */
    @JvmField var j: Int = NotificationCompat.PRIORITY_DEFAULT

    /** mGroupKey. */
    @JvmField var m: String? = null

    /** mColor. */
    @JvmField var p: Int = NotificationCompat.COLOR_DEFAULT

    /** mVisibility. */
    @JvmField var q: Int = NotificationCompat.VISIBILITY_PRIVATE

    /** mNotification: the icon, sound and audio attributes set on it go into the built one. */
    @JvmField val t: Notification = Notification()

    private var autoCancel = false

    /** setAutoCancel(autoCancel). */
    fun c(autoCancel: Boolean) {
        this.autoCancel = autoCancel
    }

    /** build(). */
    fun a(): Notification {
        val builder = NotificationCompat.Builder(context, channelId ?: "")
            .setContentTitle(e)
            .setContentText(f)
            .setContentIntent(g)
            .setPriority(j)
            .setGroup(m)
            .setColor(p)
            .setVisibility(q)
            .setAutoCancel(autoCancel)
            .setSmallIcon(t.icon)
        val notification = builder.build()
        notification.sound = t.sound
        @Suppress("DEPRECATION")
        notification.audioStreamType = t.audioStreamType
        notification.audioAttributes = t.audioAttributes
        return notification
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** limitCharSequenceLength(text): null stays null, longer texts are cut to 5120 chars. */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
