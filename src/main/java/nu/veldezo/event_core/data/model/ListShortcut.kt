package nu.veldezo.event_core.data.model


/**
 * A shortcut in an event's timeline; url is where it leads, if anywhere.
 */
data class ListShortcut(
    val id: Long,
    val name: String,
    val url: String?,
)
