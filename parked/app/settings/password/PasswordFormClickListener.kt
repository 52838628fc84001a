/*
 * Handles clicks on the password-change form, with the `target` given at construction choosing the
 * behaviour. A value of 0 calls `o()` on the fragment's nav controller. Any other value validates
 * both password fields of the fragment's view model, writes an error value or null into
 * `currentPasswordError` and `newPasswordError`, and launches `UpdatePasswordAction` in the view
 * model's scope only when both fields pass.
 */
package app.settings.password

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.settings.editprofile.UpdatePasswordAction
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment

class PasswordFormClickListener(private val targetFragment: SettingsEditProfilePasswordFragment, private val target: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            0 -> targetFragment.navController.o()
            else -> with(targetFragment.viewModel) {
                // A password is valid when it is non-null, non-empty and at least 6 characters
                // long after trimming, so "  abc  " trims to length 3 and fails. The `!!` is
                // reached only after the null check has short-circuited.
                val isValidCurrentPassword = oldPassword.value.isNullOrEmpty().not() && TextUtils.getTrimmedLength(oldPassword.value!!) >= 6
                // An empty or null field gets one error value, a too-short field gets another, and
                // a valid field resets the error to null.
                currentPasswordError.value = when {
                    oldPassword.value.isNullOrEmpty() -> 2132017221
                    !isValidCurrentPassword -> 2132017220
                    else -> null
                }

                val isValidNewPassword = newPassword.value.isNullOrEmpty().not() && TextUtils.getTrimmedLength(newPassword.value!!) >= 6
                newPasswordError.value = when {
                    newPassword.value.isNullOrEmpty() -> 2132017223
                    !isValidNewPassword -> 2132017222
                    else -> null
                }

                val validInputs = listOf(isValidCurrentPassword, isValidNewPassword)
                // Both error fields are set before this check, so one click shows the errors for
                // both inputs together.
                if (false !in validInputs) {
                    // Current and new password are both valid
                    viewModelScope.launch(block = UpdatePasswordAction(this, null))
                }
            }
        }
    }
}
