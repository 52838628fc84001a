package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/**
 * The setting a switch row of the settings screen toggles, with the label of its row
 * ([titleRes]); the settings screen picks the update by ordinal, so the order is part of the
 * contract.
 */
enum class SettingsSwitchAction(@StringRes val titleRes: Int) {
    NEWSLETTER(R.string.settings_switch_newsletter),
    GENERAL_UPDATES(R.string.settings_switch_general_updates),
    LIVE_TRACKING_UPDATES(R.string.settings_switch_live_tracking_updates),
    PRIVATE_ACCOUNT(R.string.settings_switch_private_account),
}
