/*
 * Reads and writes StartupState polymorphically, choosing the subtype from a "type" field:
 * event_app, events_list and events_overview select EventApp, ReadyStartupState and
 * LoadingStartupState.
 */
package nu.veldezo.event_core.data.model

import app.event.ui.LoadingStartupState
import app.event.ui.ReadyStartupState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class StartupStateJsonAdapter(moshi: Moshi) : JsonAdapter<StartupState>() {

    private val runtimeAdapter: JsonAdapter<StartupState>

    init {
        // A derived Moshi gets extra adapters for the ready and loading states, while the supplied
        // Moshi is left unchanged.
        val builder = moshi.newBuilder()
        builder.add(ReadyStartupState::class.java, Aa.c_2(1, ReadyStartupState.INSTANCE))
        builder.add(LoadingStartupState::class.java, Aa.c_2(1, LoadingStartupState.INSTANCE))
        val innerMoshi = builder.build()
        // No default is set, so a missing or unlisted type label makes reading throw
        // JsonDataException.
        runtimeAdapter = PolymorphicJsonAdapterFactory.of(StartupState::class.java, "type")
            .withSubtype(StartupState.EventApp::class.java, "event_app")
            .withSubtype(ReadyStartupState::class.java, "events_list")
            .withSubtype(LoadingStartupState::class.java, "events_overview")
            .create(StartupState::class.java, emptySet(), innerMoshi) as JsonAdapter<StartupState>
    }

    override fun fromJson(reader: JsonReader): StartupState? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: StartupState?) {
        runtimeAdapter.toJson(writer, value)
    }
}
