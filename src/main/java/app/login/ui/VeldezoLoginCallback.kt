/*
 * Applies view model state and input edits to the VeldezoLoginFragment binding, with kind choosing
 * the branch. Kind 0 swaps the login button and its progress bar. Kinds 1 and 2 pass error ids to
 * the email and password VeldezoInputs. Kind 3 sends the email text and any other kind sends the
 * password.
 */
package app.login.ui

import android.view.View
import nu.veldezo.sportid.login.VeldezoLoginFragment

// Lambda that handles the login UI based on the viewModel instance
class VeldezoLoginCallback(
    private val fragment: VeldezoLoginFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        val arg = value
        VeldezoLoginFragment.Companion

        when (kind) {
            0 -> {
                val isVisible = value as Boolean
                // True shows only the progress bar; false shows only the login button.
                fragment.binding.loginButton.visibility = if (!isVisible) View.VISIBLE else View.GONE
                fragment.binding.loginButtonProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            1 -> {
                // The nullable resource id goes to VeldezoInput.setError unresolved, while
                // MaterialLoginCallback resolves it with getString itself.
                fragment.binding.emailInput.setError(arg as Int?)
            }
            2 -> {
                fragment.binding.passwordInput.setError(arg as Int?)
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
