package nu.veldezo.event_core.data.model


/**
 * A sponsor of an event; url is its website, if given.
 */
data class Sponsor(
    val id: Long,
    val name: String,
    val url: String?,
)
