/*
 * Sends analytics events to Firebase, but only those whose providers include FIREBASE; the rest
 * are dropped. The payload's params, minus null values, become the Bundle logged under the event
 * name.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.analytics.payload.AnalyticsPayload
import app.dispatch.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import nu.veldezo.shared.analytics.Analytics

class FirebaseTracker(
    val firebaseAnalytics: FirebaseAnalytics
) {

    fun track(
        event: AnalyticsEvent
    ) {
        if (Analytics.Provider.FIREBASE in event.providers) {
            // Null values are left out of the bundle
            val params =
                (event.payload as AnalyticsPayload?)?.params.orEmpty()
                    .filterValues { it != null }
            // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold.
            val bundle = bundleOf(*params.toList().toTypedArray())
            firebaseAnalytics.logEvent(event.name, bundle)
        }
    }

    /** race: the replay player's name for [track]. */
    fun log(event: AnalyticsEvent) = track(event)
}
