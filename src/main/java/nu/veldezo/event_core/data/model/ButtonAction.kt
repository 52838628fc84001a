package nu.veldezo.event_core.data.model

/**
 * What a button in a timeline's header does. Registration has no screen in the app: its button
 * opens its own url.
 */
enum class ButtonAction {
    REGISTRATION,
    LIVE_TRACKING,
    RANKINGS,
    SELFIE,
}
