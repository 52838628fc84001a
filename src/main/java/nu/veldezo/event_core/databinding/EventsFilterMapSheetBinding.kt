package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R

/**
 * View binding of the event filter map's bottom sheet: the [sheet] itself, its [header] with the
 * row of event cards [eventsList], and the list of results [resultsList] below.
 */
class EventsFilterMapSheetBinding(
    val sheet: View,
    val header: View,
    val eventsList: View,
    val resultsList: View,
) {
    companion object {
        /** Binds the sheet inside an inflated fragment_events_filter_map; throws if a view is missing. */
        @JvmStatic
        fun bind(sheet: View): EventsFilterMapSheetBinding {
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + sheet.resources.getResourceName(id))
            val header = sheet.findViewById<LinearLayout>(R.id.sheet_header) ?: missing(R.id.sheet_header)
            val eventsList = sheet.findViewById<RecyclerView>(R.id.events_list) ?: missing(R.id.events_list)
            val resultsList = sheet.findViewById<RecyclerView>(R.id.results_list) ?: missing(R.id.results_list)
            return EventsFilterMapSheetBinding(sheet, header, eventsList, resultsList)
        }
    }
}
