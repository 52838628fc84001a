/*
 * Selects which event image the image overlay fragment displays.
 */
package nu.veldezo.event_core.feature.image_overlay

enum class ImageOverlayType {
    TIMELINE,
    TRACKING
}
