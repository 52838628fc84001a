package nu.veldezo.event_core.data.model

/**
 * A frame that can be laid over a selfie; [id] identifies it among the offered overlays.
 */
data class SelfieOverlay(val id: String)
