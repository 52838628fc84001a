package nu.veldezo.event_core.data.model

import nu.veldezo.event_core.R

/**
 * The kinds of selfie overlay an event can offer. Stored by constant name.
 */
enum class DynamicOverlayType {
    TRACX,
    JUICHMOMENT,
    ;

    /** The overlay this type stands for, with the text of the button that opens it. */
    fun getData(): DynamicOverlayData = when (this) {
        TRACX -> DynamicOverlayData(R.string.selfie_overlay_standard)
        JUICHMOMENT -> DynamicOverlayData(R.string.selfie_overlay_cheer)
    }
}
