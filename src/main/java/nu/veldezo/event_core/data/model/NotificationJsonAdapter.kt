/*
 * Reads and writes notifications through one Moshi polymorphic adapter, built once per instance,
 * which maps each "type" label to its Notification subclass.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Delegates to a polymorphic adapter keyed on "type": "general", "official_results",
 * "participant_started", "participant_passed", "participant_finished" and "article".
 */
class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {

    /**
     * The factory is asked for the Notification base type with no annotations, so it returns an
     * adapter; the cast only narrows its generic type.
     */
    private val runtimeAdapter: JsonAdapter<Notification> =
        PolymorphicJsonAdapterFactory.of(Notification::class.java, "type")
            .withSubtype(Notification.General::class.java, "general")
            .withSubtype(Notification.OfficialResults::class.java, "official_results")
            .withSubtype(Notification.ParticipantStarted::class.java, "participant_started")
            .withSubtype(Notification.ParticipantPassed::class.java, "participant_passed")
            .withSubtype(Notification.ParticipantFinished::class.java, "participant_finished")
            .withSubtype(Notification.Article::class.java, "article")
            .create(Notification::class.java, emptySet(), moshi) as JsonAdapter<Notification>

    /**
     * With no default value set, an unknown or missing "type" label throws.
     */
    override fun fromJson(reader: JsonReader): Notification? = runtimeAdapter.fromJson(reader)

    /**
     * On writing, the polymorphic adapter finds the label registered for the value's runtime class
     * and writes it as "type" with the subclass's fields.
     */
    override fun toJson(writer: JsonWriter, value: Notification?) {
        runtimeAdapter.toJson(writer, value)
    }
}
