package entity

/**
 * The translated label of one event type. An id of 0 lets the database generate one.
 */
data class EventTypeTranslation(
    val eventType: String?,
    val label: String?,
    val translation: String?,
    val id: Long = 0,
)
