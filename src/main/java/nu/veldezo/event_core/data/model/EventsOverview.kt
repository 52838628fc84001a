package nu.veldezo.event_core.data.model


/**
 * The start page of the events list: counts per sport and per country, and the events of today,
 * upcoming and finished.
 */
data class EventsOverview(
    val id: Int,
    val sports: List<SportCount>,
    val today: EventCategoryCollection,
    val upcoming: EventCategoryCollection,
    val finished: EventCategoryCollection,
    val countries: List<CountryCount>,
)
