package nu.veldezo.event_core.data.model

/**
 * The kinds of rows of the settings list; the settings adapter uses their ordinals as view types,
 * so each row kind needs its own entry.
 */
enum class SettingsType {
    IMAGE,
    HEADER,
    SPACE,
    BUTTON,
    VALUE_BUTTON,
    SWITCH_LOCAL,
    SWITCH_REMOTE,
    SWITCH_NOTIFICATION,
}
