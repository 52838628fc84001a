/*
 * Abstract base for startup states; EventApp is a subtype carrying one Event.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
abstract class StartupState {

    @JsonClass(generateAdapter = true)
    data class EventApp(
        val event: Event,
    ) : StartupState()
}
