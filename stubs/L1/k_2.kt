// Stand-in for the shrunk notification channel description of AndroidX core
// (NotificationChannelCompat and its builder) under the name the code calls.
package L1

import android.media.AudioAttributes
import android.net.Uri
import android.provider.Settings

/** A channel's settings before it is turned into a platform NotificationChannel. */
class k_2(id: String, importance: Int) {
    /** The importance, one of the NotificationManager.IMPORTANCE_* values. */
    @JvmField
    var a: Int = importance

    /** The user-visible name. */
    @JvmField
    var b: CharSequence? = null

    /** The channel id. */
    @JvmField
    var c: String = id

    /** The user-visible description. */
    @JvmField
    var d: String? = null

    /** The id of the group the channel belongs to. */
    @JvmField
    var e: String? = null

    /** The sound; the default notification sound unless changed. */
    @JvmField
    var f: Uri? = Settings.System.DEFAULT_NOTIFICATION_URI

    /** The audio attributes for [f]. */
    @JvmField
    var g: AudioAttributes? = null

    /** Whether the notification light is on. */
    @JvmField
    var h: Boolean = false

    /** Whether notifications vibrate. */
    @JvmField
    var i: Boolean = false

    /** The vibration pattern. */
    @JvmField
    var j: LongArray? = null

    /** The parent channel id of a conversation channel. */
    @JvmField
    var k: String? = null

    /** The conversation id of a conversation channel. */
    @JvmField
    var l: String? = null
}
