package nu.veldezo.event_core.data.model

import app.event.ui.NoOpListUpdate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Delegates to a polymorphic adapter keyed on "type": "featured", "general",
 * "participant_started", "participant_finished", "sponsors", "partners", "selfie" and
 * "newsletter". An update of an unknown type reads as [NoOpListUpdate].
 */
class ListUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate>() {

    private val runtimeAdapter: JsonAdapter<ListUpdate> =
        PolymorphicJsonAdapterFactory.of(ListUpdate::class.java, "type")
            .withSubtype(ListUpdate.Featured::class.java, "featured")
            .withSubtype(ListUpdate.General::class.java, "general")
            .withSubtype(ListUpdate.ParticipantStarted::class.java, "participant_started")
            .withSubtype(ListUpdate.ParticipantFinished::class.java, "participant_finished")
            .withSubtype(ListUpdate.Sponsors::class.java, "sponsors")
            .withSubtype(ListUpdate.Partners::class.java, "partners")
            .withSubtype(ListUpdate.Selfie::class.java, "selfie")
            .withSubtype(ListUpdate.Newsletter::class.java, "newsletter")
            .withDefaultValue(NoOpListUpdate.INSTANCE)
            .create(ListUpdate::class.java, emptySet(), moshi) as JsonAdapter<ListUpdate>

    override fun fromJson(reader: JsonReader): ListUpdate? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ListUpdate?) {
        runtimeAdapter.toJson(writer, value)
    }
}
