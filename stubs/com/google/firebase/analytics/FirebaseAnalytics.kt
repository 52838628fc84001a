// Stand-in for Firebase Analytics, which is not served here: it records the logged events in
// memory and sends nothing.
package com.google.firebase.analytics

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics {
    private val events = CopyOnWriteArrayList<Pair<String, Bundle>>()

    /** The events logged so far, oldest first, each with a copy of its parameters. */
    val loggedEvents: List<Pair<String, Bundle>>
        get() = events

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to Bundle(params ?: Bundle.EMPTY))
    }
}
