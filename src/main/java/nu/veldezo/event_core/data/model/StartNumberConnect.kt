package nu.veldezo.event_core.data.model

/**
 * How an event asks its users to link a start number: the text shown above the field and the
 * disclaimer shown when that text is empty.
 */
data class StartNumberConnect(
    val description: String,
    val disclaimer: String? = null,
)
