/*
 * Sends the old and new password in one update; success sets profileSaved, while passwordUpdated
 * is left as it is.
 */
package app.settings.editprofile

import network.unwrap

internal class UpdatePasswordAction(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.loadProfile()

        val profile = viewModel.profileRepository.updateEventSettings(
            mutableMapOf(
                "old_password" to viewModel.oldPassword.value!!,
                "new_password" to viewModel.newPassword.value!!
            )
        ).unwrap()

        if (profile != null) {
            viewModel.profileSaved.value = true
        }

        // Runs whether or not the update succeeded, so the running save always ends.
        viewModel.refreshProfile()
    }
}
