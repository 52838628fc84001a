/*
 * Reads the event detail sheet's single argument, eventId, from a navigation Bundle.
 */
package nu.veldezo.event_core.feature.event_detail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The event detail sheet's navigation arguments: the event it shows. */
data class EventDetailBottomSheetFragmentArgs(val eventId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailBottomSheetFragmentArgs {
            bundle.classLoader = EventDetailBottomSheetFragmentArgs::class.java.classLoader
            // A bundle without eventId fails here with IllegalArgumentException, since getLong
            // alone would return 0 for a missing key.
            require(bundle.containsKey("eventId")) { "Required argument \"eventId\" is missing and does not have an android:defaultValue" }
            return EventDetailBottomSheetFragmentArgs(bundle.getLong("eventId"))
        }
    }
}
