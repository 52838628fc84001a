package nu.veldezo.event_core.data.model


/**
 * One category of the events overview (today, upcoming or finished): the first events and the
 * total count, which may be larger than events.size. [id] names the category when the server
 * sends it, so lists can tell categories apart.
 */
data class EventCategoryCollection(
    val count: Int,
    val events: List<Event>,
    val id: String? = null,
)
