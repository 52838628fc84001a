// Stand-in for Firebase Analytics, which is not served here: it records the logged events and user
// properties in memory and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics {
    private val events = CopyOnWriteArrayList<Pair<String, Bundle>>()
    private val userProperties = ConcurrentHashMap<String, String>()

    @Volatile
    private var collectionEnabled = true

    /** The events logged so far, oldest first, each with a copy of its parameters. */
    val loggedEvents: List<Pair<String, Bundle>>
        get() = events

    /** Records the event, unless collection has been turned off. */
    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) {
            events.add(name to Bundle(params ?: Bundle.EMPTY))
        }
    }

    /** Sets the user property [name]; a null [value] removes it. Ignored while collection is off. */
    fun setUserProperty(name: String, value: String?) {
        if (!collectionEnabled) return
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    /** Turns collection on or off for this app; events and properties set while off are dropped. */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        /** The app's single instance, created on first use. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
