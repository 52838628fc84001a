package nu.veldezo.event_core.data.model


/**
 * Limits an event search to a circle: its centre and its radius in kilometres.
 */
data class EventFilterRadius(
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
)
