/*
 * Calls onMissingProfile.b() when getProfile gives null or a profile without an id, and otherwise
 * onProfilePresent.b(); exactly one of the two runs.
 */
package app.dispatch2

import app.callbacks.ActionDispatcher

suspend fun ProfileSetupBaseViewModel.checkProfileVisibility(
    onMissingProfile: ActionDispatcher,
    onProfilePresent: ActionDispatcher
) {
    when (profileRepository.getProfile()?.id) {
        null -> onMissingProfile.b()
        else -> onProfilePresent.b()
    }
}
