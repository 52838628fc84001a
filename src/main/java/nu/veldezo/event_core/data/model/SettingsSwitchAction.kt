package nu.veldezo.event_core.data.model

/**
 * The setting a switch row of the settings screen toggles; the settings screen picks the update by
 * ordinal, so the order is part of the contract.
 */
enum class SettingsSwitchAction {
    NEWSLETTER,
    GENERAL_UPDATES,
    LIVE_TRACKING_UPDATES,
    PRIVATE_ACCOUNT,
}
