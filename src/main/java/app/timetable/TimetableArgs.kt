package app.timetable

import android.os.Bundle
import androidx.navigation.NavArgs
import event.state.EventState

/** The navigation arguments of the timetable: the event whose schedule it shows. */
data class TimetableArgs(val eventId: Long) : NavArgs {

    companion object {
        /** Reads the arguments; a missing event id throws, -1 (the results tab's) is the current event. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimetableArgs {
            bundle.classLoader = TimetableArgs::class.java.classLoader
            if (!bundle.containsKey("eventId")) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return TimetableArgs(bundle.getLong("eventId").takeIf { it != -1L } ?: EventState.currentEvent.value?.id ?: -1L)
        }
    }
}
