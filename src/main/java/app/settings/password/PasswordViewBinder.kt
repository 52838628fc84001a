/*
 * Routes an observed value to the password fragment according to `target`. Targets 0 and 1 copy
 * the text into the view model, 2 switches between the save button and the loader, and 3 or any
 * other value sets the error on the old or new password input.
 */
package app.settings.password

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment

class PasswordViewBinder(private val targetFragment: SettingsEditProfilePasswordFragment, private val target: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (target) {
            0 -> with(targetFragment) { viewModel.oldPassword.value = p1 as String }
            1 -> with(targetFragment) { viewModel.newPassword.value = p1 as String }
            2 -> with(targetFragment) {
                // `true` shows the loader and hides the save button, and `false` does the reverse,
                // so exactly one of the two is visible.
                binding.saveButton.isVisible = !(p1 as Boolean)
                binding.loader.isVisible = p1
            }
            3 -> with(targetFragment) {
                binding.oldPasswordInput.setError(p1 as Int?)
            }
            else -> with(targetFragment) {
                binding.newPasswordInput.setError(p1 as Int?)
            }
        }
    }
}
