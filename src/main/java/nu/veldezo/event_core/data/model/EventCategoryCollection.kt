package nu.veldezo.event_core.data.model


/**
 * One category of the events overview (today, upcoming or finished): the first events and the
 * total count, which may be larger than events.size.
 */
data class EventCategoryCollection(
    val count: Int,
    val events: List<Event>,
)
