package nu.veldezo.event_core.data.model

import app.event.ui.ItemListSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * One update in an event's timeline. Each kind of update is its own class, and the timeline list
 * shows each kind in its own row. Read and written by type label through ListUpdateJsonAdapter;
 * an update of a type the app does not know is read as a no-op update.
 */
@JsonClass(generateAdapter = true)
interface ListUpdate {

    /** An article the event puts at the top, with an eyebrow line above its title; type is its label. */
    data class Featured(
        val id: Long,
        val type: String,
        val title: String,
        val eyebrow: String?,
        @Json(name = "image_url") val imageUrl: String?,
        val date: ZonedDateTime,
    ) : ListUpdate

    /** A news item of the event; a highlighted one carries a label. */
    data class General(
        val id: Long,
        val type: String,
        val title: String,
        val body: String?,
        @Json(name = "image_url") val imageUrl: String?,
        @Json(name = "is_highlighted") val isHighlighted: Boolean = false,
        val date: ZonedDateTime,
    ) : ListUpdate

    /** A followed participant has started. */
    data class ParticipantStarted(
        val id: Long,
        val title: String,
        val participant: Participant,
        val date: ZonedDateTime,
    ) : ListUpdate, nu.veldezo.event_core.feature.profile.EntityStatus.Participant

    /** A followed participant has finished. */
    data class ParticipantFinished(
        val id: Long,
        val title: String,
        val participant: Participant,
        val date: ZonedDateTime,
    ) : ListUpdate, nu.veldezo.event_core.feature.profile.EntityStatus.Participant

    /** The event's sponsors, shown as one row. */
    data class Sponsors(
        val id: Long,
        val sponsors: List<Sponsor>,
    ) : ListUpdate, ItemListSource {
        override fun getItems(): List<Sponsor> = sponsors
    }

    /** The event's partners, shown as one row. */
    data class Partners(
        val id: Long,
        val partners: List<Sponsor>,
    ) : ListUpdate, ItemListSource {
        override fun getItems(): List<Sponsor> = partners
    }

    /** A selfie taken at the event; a clickable one opens full screen. */
    data class Selfie(
        val id: Long,
        @Json(name = "image_url") val imageUrl: String,
        @Json(name = "is_clickable") val isClickable: Boolean = true,
        val date: ZonedDateTime,
    ) : ListUpdate

    /** An invitation to subscribe to the event's newsletter. */
    data class Newsletter(
        val id: Long,
        val title: String,
        val body: String?,
    ) : ListUpdate
}
