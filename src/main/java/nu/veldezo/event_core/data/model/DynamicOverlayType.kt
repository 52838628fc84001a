package nu.veldezo.event_core.data.model

/**
 * The kinds of image overlay an event can offer. Stored by constant name.
 */
enum class DynamicOverlayType {
    TRACX,
    JUICHMOMENT,
}
