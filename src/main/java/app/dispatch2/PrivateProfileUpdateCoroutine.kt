/*
 * Makes the profile public by sending is_private as false, calling onProfilePublic.b() only on a
 * non-null response, with the busy state wrapped around both steps.
 */
package app.dispatch2

import app.callbacks.ActionDispatcher
import app.network.invokeUnit

suspend fun ProfileSetupBaseViewModel.setProfilePublic(
    onProfilePublic: ActionDispatcher
) {
    refreshProfile()

    val repository = profileRepository
    val response = repository.updateEventSettings(mapOf("is_private" to false)).invokeUnit()

    if (response != null) {
        onProfilePublic.b()
    }

    notifyProfileChanged()
}
