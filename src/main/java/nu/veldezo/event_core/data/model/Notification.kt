package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * A notification of an event, one subclass per kind the notification list shows. Every kind has a
 * title, the time it was sent and, once opened, the time it was read ([readAt] null means unread).
 * NotificationJsonAdapter picks the subclass from the "type" label.
 */
@JsonClass(generateAdapter = true)
sealed class Notification {
    abstract val id: Long
    abstract val title: String
    abstract val time: ZonedDateTime
    abstract val readAt: ZonedDateTime?

    /** A message of the organiser, with an optional image. */
    data class General(
        override val id: Long,
        override val title: String,
        val description: String?,
        @Json(name = "image_url") val imageUrl: String?,
        override val time: ZonedDateTime,
        @Json(name = "read_at") override val readAt: ZonedDateTime?,
    ) : Notification()

    /** The official results of the event are published. */
    data class OfficialResults(
        override val id: Long,
        override val title: String,
        @Json(name = "image_url") val imageUrl: String?,
        override val time: ZonedDateTime,
        @Json(name = "read_at") override val readAt: ZonedDateTime?,
    ) : Notification()

    /** A followed [participant] has started. */
    data class ParticipantStarted(
        override val id: Long,
        override val title: String,
        val participant: Participant,
        override val time: ZonedDateTime,
        @Json(name = "read_at") override val readAt: ZonedDateTime?,
    ) : Notification()

    /** A followed [participant] has passed a checkpoint. */
    data class ParticipantPassed(
        override val id: Long,
        override val title: String,
        val participant: Participant,
        override val time: ZonedDateTime,
        @Json(name = "read_at") override val readAt: ZonedDateTime?,
    ) : Notification()

    /** A followed [participant] has finished. */
    data class ParticipantFinished(
        override val id: Long,
        override val title: String,
        val participant: Participant,
        override val time: ZonedDateTime,
        @Json(name = "read_at") override val readAt: ZonedDateTime?,
    ) : Notification()

    /** A new article ([articleId]) of the event. */
    data class Article(
        override val id: Long,
        override val title: String,
        val description: String?,
        @Json(name = "image_url") val imageUrl: String?,
        @Json(name = "article_id") val articleId: Long,
        override val time: ZonedDateTime,
        @Json(name = "read_at") override val readAt: ZonedDateTime?,
    ) : Notification()
}
