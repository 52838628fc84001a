package nu.veldezo.event_core.data.model

import app.event.ui.NoOpListUpdate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import json.InsertAdapter
import json.ObjectJsonAdapter

/**
 * Delegates to a polymorphic adapter keyed on "type": "featured", "general",
 * "participant_started", "participant_finished", "sponsors", "partners", "selfie" and
 * "newsletter". An update of an unknown type reads as [NoOpListUpdate].
 */
class ListUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate>() {

    private val labels: Map<Class<out ListUpdate>, String> = linkedMapOf(
        ListUpdate.Featured::class.java to "featured",
        ListUpdate.General::class.java to "general",
        ListUpdate.ParticipantStarted::class.java to "participant_started",
        ListUpdate.ParticipantFinished::class.java to "participant_finished",
        ListUpdate.Sponsors::class.java to "sponsors",
        ListUpdate.Partners::class.java to "partners",
        ListUpdate.Selfie::class.java to "selfie",
        ListUpdate.Newsletter::class.java to "newsletter",
    )

    private val runtimeAdapter: JsonAdapter<ListUpdate> =
        labels.entries.fold(PolymorphicJsonAdapterFactory.of(ListUpdate::class.java, "type")) { factory, (type, label) ->
            factory.withSubtype(type, label)
        }
            // The first-commit fallback: an unknown type is skipped and reads as NoOpListUpdate.
            .withFallbackJsonAdapter(ObjectJsonAdapter(0, InsertAdapter<ListUpdate>(labels.keys.toList())))
            .create(ListUpdate::class.java, emptySet(), moshi) as JsonAdapter<ListUpdate>

    override fun fromJson(reader: JsonReader): ListUpdate? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ListUpdate?) {
        runtimeAdapter.toJson(writer, value)
    }
}
