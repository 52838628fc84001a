package nu.veldezo.event_core.feature.settings.editprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** The screens that the edit-profile screen opens, inside its settings_edit_profile graph. */
object SettingsEditProfileFragmentDirections {
    /** The date-of-birth picker. */
    @JvmStatic
    fun actionSettingsEditProfileFragmentToSettingsEditProfileDateOfBirthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsEditProfileFragment_to_settingsEditProfileDateOfBirthFragment)

    /** The country picker. */
    @JvmStatic
    fun actionSettingsEditProfileFragmentToSettingsEditProfileCountryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsEditProfileFragment_to_settingsEditProfileCountryFragment)
}
