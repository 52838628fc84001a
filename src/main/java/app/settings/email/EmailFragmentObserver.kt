/*
 * Applies a value observed by the email fragment according to its action code. Code 0 copies an
 * email string into the view model, code 1 switches between the save button and the loader, and
 * any other code sets the input's error.
 */
package app.settings.email

import android.view.View
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

class EmailFragmentObserver(
    private val fragment: SettingsEditProfileEmailFragment,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val email = value as String
                fragment.viewModel.email.value = email
            }
            1 -> {
                val isLoading = value as Boolean
                // Exactly one of the two views is shown: loading true shows the loader and hides
                // the save button.
                fragment.binding.saveButton.visibility = if (!isLoading) View.VISIBLE else View.GONE
                fragment.binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            else -> {
                val error = value as Int?
                fragment.binding.emailInput.setError(error)
            }
        }
    }
}
