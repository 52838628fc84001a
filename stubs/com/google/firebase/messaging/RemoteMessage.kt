// Stand-in for Firebase Cloud Messaging's RemoteMessage under its published name: the shrunk
// message (Z8.p_2) with the published getters, the data payload and the notification part.
package com.google.firebase.messaging

import Z8.p_2
import android.os.Bundle

class RemoteMessage(bundle: Bundle) : p_2(bundle) {

    /** The payload keys, without the keys the messaging service reserves. */
    val data: Map<String, String>
        get() = e()

    /** The notification part, or null when the message is data only. */
    val notification: RemoteMessage.Notification?
        get() = f()?.let { RemoteMessage.Notification(it) }

    /** The notification part's title and body. */
    class Notification(part: p_2.Notification) {
        val title: String? = part.b
        val body: String? = part.c
    }
}
