package nu.veldezo.event_core.data.model

/**
 * A frame that can be laid over a selfie; [id] identifies it among the offered overlays, [name]
 * labels it, [image] is its picture's address; a [dynamic] one also shows the participant's
 * overlay ([showParticipant]).
 */
data class SelfieOverlay(
    val id: String,
    val name: String? = null,
    val image: String? = null,
    val dynamic: Boolean? = null,
    val showParticipant: Boolean = false,
) {
    val imageUrl get() = image
}
