/*
 * Reads and writes timeline header parts by their "type" label, handing every call to one
 * polymorphic adapter built once per instance from the given Moshi, which supplies the adapters
 * for the three subtype classes.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Delegates to a polymorphic adapter keyed on "type": "image", "text" and "button". A part of an
 * unknown type reads as [TimelineHeaderComponent.Unknown].
 */
class TimelineHeaderComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineHeaderComponent>() {

    /**
     * withDefaultValue makes a part with an unregistered label read as Unknown instead of failing
     * the whole header.
     */
    private val runtimeAdapter: JsonAdapter<TimelineHeaderComponent> =
        PolymorphicJsonAdapterFactory.of(TimelineHeaderComponent::class.java, "type")
            .withSubtype(TimelineHeaderComponent.Image::class.java, "image")
            .withSubtype(TimelineHeaderComponent.Text::class.java, "text")
            .withSubtype(TimelineHeaderComponent.Button::class.java, "button")
            .withDefaultValue(TimelineHeaderComponent.Unknown)
            .create(TimelineHeaderComponent::class.java, emptySet(), moshi) as JsonAdapter<TimelineHeaderComponent>

    override fun fromJson(reader: JsonReader): TimelineHeaderComponent? = runtimeAdapter.fromJson(reader)

    /**
     * Only the three labelled subtypes are registered, so writing Unknown throws instead of
     * producing JSON.
     */
    override fun toJson(writer: JsonWriter, value: TimelineHeaderComponent?) {
        runtimeAdapter.toJson(writer, value)
    }
}
