/*
 * Sends the chosen role nested in an event_settings map, unlike the flat maps the other actions
 * send, then reloads the profile.
 */
package app.settings.editprofile

import network.unwrap

internal class UpdateRoleAction(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.loadProfile()

        val profile = viewModel.profileRepository.updateEventSettings(
            mapOf(
                "event_settings" to mutableMapOf(
                    "role" to (viewModel.role.value ?: "")
                )
            )
        ).unwrap()

        // Only a non-null unwrapped profile counts as saved.
        if (profile != null) {
            viewModel.profileSaved.value = true
        }

        viewModel.refreshProfile()
    }
}
