/*
 * Reacts to observed values for the Material forgot-password fragment. Kind 0 forwards an email
 * string to the AuthViewModel, kind 1 toggles the reset button against its progress bar, and any
 * other kind shows or clears an input error from a string resource id.
 */
package app.sportid.forgot

import android.view.View
import android.widget.ProgressBar
import app.auth.AuthViewModel
import com.google.android.material.button.MaterialButton
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment

class MaterialForgotPasswordObserver(
    private val fragment: MaterialForgotPasswordFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val email: String = value as String
                (fragment.viewModel as AuthViewModel).setEmail(email)
            }
            1 -> {
                val loading: Boolean = value as Boolean
                val resetButton: MaterialButton = fragment.binding.resetButton
                // Exactly one of the two views is visible: loading true shows only the progress
                // bar, false only the button.
                resetButton.visibility = if (!loading) View.VISIBLE else View.GONE
                val resetProgress: ProgressBar = fragment.binding.resetProgress
                resetProgress.visibility = if (loading) View.VISIBLE else View.GONE
            }
            else -> {
                val errorRes: Int? = value as Int?
                fragment.binding.input.error = errorRes?.let {
                    fragment.getString(
                        errorRes
                    )
                }
            }
        }
    }
}
