package nu.veldezo.event_core.data.model

/**
 * One part of a timeline's header; type names how it is shown, for example "image" or "text".
 * A part that is a button is a [Button].
 */
open class TimelineHeaderComponent(
    open val type: String,
    open val value: String,
) {
    override fun equals(other: Any?): Boolean =
        other is TimelineHeaderComponent && other.javaClass == javaClass && other.type == type && other.value == value

    override fun hashCode(): Int = 31 * type.hashCode() + value.hashCode()

    /** A button of the header: it opens its [action]'s screen, or else its [url]. */
    data class Button(
        override val type: String,
        override val value: String,
        val action: ButtonAction?,
        val url: String?,
    ) : TimelineHeaderComponent(type, value)
}
