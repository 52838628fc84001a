/*
 * Sends the chosen gender's key as the "gender" setting, marks profileSaved when unwrap yields a
 * profile, then reloads the profile, which ends the save.
 */
package app.settings.editprofile

import network.unwrap

internal class UpdateGenderAction(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.loadProfile()

        val profile = viewModel.profileRepository.updateEventSettings(
            mutableMapOf("gender" to viewModel.gender.value!!.key)
        ).unwrap()

        if (profile != null) {
            viewModel.profileSaved.value = true
        }

        viewModel.refreshProfile()
    }
}
