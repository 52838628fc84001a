// Stand-in for the shrunk RemoteMessage of Firebase Cloud Messaging under the name the code calls:
// the message bundle, its data payload (e) and its notification part (f).
package Z8

import android.os.Bundle

open class p_2(protected val bundle: Bundle) {
    private var data: Map<String, String>? = null

    /** getData(): the payload keys, without the keys the messaging service reserves. */
    fun e(): Map<String, String> = data ?: bundle.keySet()
        .filter { key -> RESERVED_PREFIXES.none { key.startsWith(it) } && key !in RESERVED_KEYS }
        .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
        .toMap()
        .also { data = it }

    /** getNotification(): the notification part, or null when the message is data only. */
    fun f(): Notification? =
        if (bundle.keySet().any { it.startsWith(NOTIFICATION_PREFIX) }) Notification(bundle) else null

    /** RemoteMessage.Notification: title (b), body (c) and tag (d). */
    class Notification(bundle: Bundle) {
        @JvmField val b: String? = bundle.getString(NOTIFICATION_PREFIX + "title")
        @JvmField val c: String? = bundle.getString(NOTIFICATION_PREFIX + "body")
        @JvmField val d: String? = bundle.getString(NOTIFICATION_PREFIX + "tag")
    }

    private companion object {
        const val NOTIFICATION_PREFIX = "gcm.n."
        val RESERVED_PREFIXES = listOf("google.", "gcm.", "gcm.n.")
        val RESERVED_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
