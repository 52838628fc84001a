/*
 * Reacts to observed values for the Veldezo forgot-password fragment. Kind 0 toggles the reset
 * button against its progress bar, kind 1 passes a nullable error id straight to the input, and
 * any other kind forwards an email to the AuthViewModel. The numbering differs from the Material
 * observer, where 0 is the email.
 */
package app.sportid.forgot

import android.view.View
import android.widget.ProgressBar
import app.auth.AuthViewModel
import com.google.android.material.button.MaterialButton
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment

class VeldezoForgotPasswordObserver(
    private val fragment: VeldezoForgotPasswordFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val loading: Boolean = value as Boolean
                val resetButton: MaterialButton = fragment.binding.resetButton
                resetButton.visibility = if (!loading) View.VISIBLE else View.GONE
                val resetProgress: ProgressBar = fragment.binding.resetProgress
                resetProgress.visibility = if (loading) View.VISIBLE else View.GONE
            }
            1 -> {
                val errorRes: Int? = value as Int?
                fragment.binding.input.setError(errorRes)
            }
            else -> {
                val email: String = value as String
                (fragment.viewModel as AuthViewModel).setEmail(email)
            }
        }
    }
}
