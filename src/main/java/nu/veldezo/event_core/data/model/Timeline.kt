package nu.veldezo.event_core.data.model

import nu.veldezo.shared.data.model.Pagination

/**
 * The timeline of an event: its header, shortcuts and one page of updates. pagination is absent
 * when there are no more updates to load; participants are those of the event the user follows, empty
 * when the page names none.
 */
data class Timeline(
    // The API's timeline carries no id (the converter keeps its header, shortcuts, updates and
    // pagination); the stored copy is keyed by its event.
    val id: Long = 0,
    val pagination: Pagination?,
    val header: List<TimelineHeaderComponent>,
    val shortcuts: List<ListShortcut>,
    val updates: List<ListUpdate>,
    val participants: List<Participant> = emptyList(),
)
