package nu.veldezo.event_core.data.model


/**
 * One category of the events overview (today, upcoming or finished): the first events and the
 * total count, which may be larger than events.size. [id] names the category when the server
 * sends it, so lists can tell categories apart. [category] is the section it is (the API's
 * converter writes each section's key into it).
 */
data class EventCategoryCollection(
    val count: Int,
    val events: List<Event>,
    val id: String? = null,
    val category: EventCategory,
)
