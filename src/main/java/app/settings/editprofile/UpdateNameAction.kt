/*
 * Sends the typed first and last name together in one update; profileSaved is set only when a
 * profile comes back.
 */
package app.settings.editprofile

import network.unwrap

internal class UpdateNameAction(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.loadProfile()

        // Both name fields must hold a value before this runs.
        val profile = viewModel.profileRepository.updateEventSettings(
            mutableMapOf(
                "first_name" to viewModel.firstName.value!!,
                "last_name" to viewModel.lastName.value!!
            )
        ).unwrap()

        if (profile != null) {
            viewModel.profileSaved.value = true
        }

        viewModel.refreshProfile()
    }
}
