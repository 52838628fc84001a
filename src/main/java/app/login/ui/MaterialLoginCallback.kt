/*
 * Applies view model state and input edits to the MaterialLoginFragment binding, with kind
 * choosing the branch. Kind 0 swaps the login button for its progress bar. Kinds 1 and 2 set or
 * clear the email and password layout errors. Kind 3 sends the email text and any other kind sends
 * the password.
 */
package app.login.ui

import android.view.View
import nu.veldezo.sportid.login.MaterialLoginFragment

// Callback that handles the login UI based on the viewModel instance
class MaterialLoginCallback(
    private val fragment: MaterialLoginFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?) {
        val arg = value
        MaterialLoginFragment.Companion

        when (kind) {
            0 -> {
                val isVisible = (value as Boolean)
                // Exactly one of the two views is visible: true shows the progress bar and hides
                // the button, and false does the reverse.
                fragment.binding.loginButton.visibility = if (!isVisible) View.VISIBLE else View.GONE
                fragment.binding.loginButtonProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            1 -> {
                // Null clears the error. Any other value must be an Int string resource id, which
                // getString resolves to text.
                fragment.binding.emailLayout.error = if (arg == null) null else fragment.getString(arg as Int)
            }
            2 -> {
                fragment.binding.passwordLayout.error = if (arg == null) null else fragment.getString(arg as Int)
            }
            3 -> {
                fragment.viewModel.setEmail(arg as String)
            }
            else -> {
                fragment.viewModel.inputs.update(arg as String, "password")
            }
        }

        return Unit
    }
}
