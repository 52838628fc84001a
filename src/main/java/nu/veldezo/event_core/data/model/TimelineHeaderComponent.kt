package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * One part of a timeline's header; JSON names the kind in "type": an "image" (its [Image.value] is
 * the image's address), a "text" (its [Text.value] the text) or a "button" that opens a screen of
 * the app by its [Button.action] or else its [Button.url]. Read and written by type label through
 * TimelineHeaderComponentJsonAdapter; a part of an unknown type reads as [Unknown].
 */
@JsonClass(generateAdapter = true)
sealed class TimelineHeaderComponent {

    data class Image(val value: String) : TimelineHeaderComponent()

    data class Text(val value: String) : TimelineHeaderComponent()

    data class Button(
        val value: String,
        val action: ButtonAction? = null,
        val url: String? = null,
    ) : TimelineHeaderComponent()

    /** A part this version of the app does not know; the header leaves it out. */
    object Unknown : TimelineHeaderComponent()
}
