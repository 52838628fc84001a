/*
 * Routes one callback value to the change-password fragment by kind. Kinds 0 and 1 write the text
 * into the form under the current_password and new_password keys. Kind 2 swaps the save button for
 * its progress indicator while the flag is true. Kind 3 and any other kind resolve an optional
 * string resource id into the error of the current or new password field.
 */
package passwordchange

import androidx.core.view.isVisible
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment

class ChangePasswordFunction(
    private val kind: Int,
    private val fragment: MaterialChangePasswordFragment,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> with(fragment) {
                viewModel.form.update(p1 as String, "current_password")
            }
            1 -> with(fragment) {
                viewModel.form.update(p1 as String, "new_password")
            }
            2 -> with(fragment) {
                p1 as Boolean
                binding.saveButton.isVisible = !p1
                binding.saveButtonProgress.isVisible = p1
            }
            3 -> with(fragment) {
                // A null id sets the error to null, which clears the field's error.
                p1 as Int?
                binding.currentPassword.error = p1?.let { getString(it) }
            }
            else -> with(fragment) {
                p1 as Int?
                binding.password.error = p1?.let { getString(it) }
            }
        }
        // Every kind returns Unit, so callers get no result value.
        return Unit
    }
}
