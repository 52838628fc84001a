package nu.veldezo.event_core.data.model


/**
 * A group of sponsors, for example the main sponsors. An id of 0 lets the database assign one.
 */
data class SponsorCategory(
    val id: Long = 0,
    val title: String?,
    val items: List<Sponsor>,
    val description: String?,
)
