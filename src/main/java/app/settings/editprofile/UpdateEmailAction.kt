/*
 * Sends the typed address as the "email" setting. profileSaved is set only when unwrap yields a
 * profile, and refreshProfile then reloads the profile and ends the save.
 */
package app.settings.editprofile

import network.unwrap

internal class UpdateEmailAction(private val viewModel: ProfileViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** settings: the form the first-commit EmailFieldClickListener launches (the continuation slot is unused). */
    constructor(viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(viewModel)

    /**
     * When launched as a function of a scope, it ignores the scope and runs the same steps.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.loadProfile()

        // email.value must be set here; updateEmail checks the address before launching this.
        val profile = viewModel.profileRepository.updateEventSettings(
            mutableMapOf("email" to viewModel.email.value!!)
        ).unwrap()

        if (profile != null) {
            viewModel.profileSaved.value = true
        }

        viewModel.refreshProfile()
    }
}
