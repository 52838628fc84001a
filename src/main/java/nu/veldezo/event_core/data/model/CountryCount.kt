package nu.veldezo.event_core.data.model


/**
 * The number of events in one country; key is the country's ISO alpha-2 code.
 */
data class CountryCount(
    val key: String,
    val count: Int,
)
