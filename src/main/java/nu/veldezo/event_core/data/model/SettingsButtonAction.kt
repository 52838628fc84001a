/*
 * Lists the buttons the settings screens can show, each tied to the string resource that labels
 * its row. The constants carry no behaviour of their own, so what a tap does is chosen by whatever
 * code matches on the constant.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** What a button row of the settings screens opens or does when tapped; [titleRes] is its label. */
enum class SettingsButtonAction(@StringRes val titleRes: Int) {
    /**
     * The profile rows come first (image through start number), then account, display, information
     * and session rows; this order is also the constants' ordinal order.
     */
    IMAGE(R.string.settings_action_image),
    NAME(R.string.settings_action_name),
    EMAIL(R.string.settings_action_email),
    PASSWORD(R.string.settings_action_password),
    GENDER(R.string.settings_action_gender),
    DATE_OF_BIRTH(R.string.settings_action_date_of_birth),
    NATIONALITY(R.string.settings_action_nationality),
    ROLE(R.string.settings_action_role),
    START_NUMBER(R.string.settings_action_start_number),
    DELETE_PROFILE(R.string.settings_action_delete_profile),
    EDIT_PROFILE(R.string.settings_action_edit_profile),
    APPEARANCE(R.string.settings_action_appearance),
    UNITS(R.string.settings_action_units),
    FEATURES(R.string.settings_action_features),
    FEEDBACK(R.string.settings_action_feedback),
    ABOUT(R.string.settings_action_about),
    PRIVACY_POLICY(R.string.settings_action_privacy_policy),
    TERMS_OF_USE(R.string.settings_action_terms_of_use),
    LOG_IN(R.string.settings_action_log_in),
    REGISTER(R.string.settings_action_register),
    LOG_OUT(R.string.settings_action_log_out),
}
