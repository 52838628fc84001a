/*
 * Routes one callback value to the Veldezo change-password fragment by kind, returning Unit for
 * every kind. Kinds 0 and 1 write the text into the form under the current_password and
 * new_password keys. Kind 2 shows the progress indicator instead of the save button while the flag
 * is true. The remaining kinds pass an optional resource id to a VeldezoInput's setError.
 */
package passwordchange

import androidx.core.view.isVisible
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment

class VeldezoChangePasswordFunction(
    private val kind: Int,
    private val fragment: VeldezoChangePasswordFragment,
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
                // The raw id goes straight to setError with no getString lookup, unlike the
                // Material variant.
                p1 as Int?
                binding.currentPassword.setError(p1)
            }
            else -> with(fragment) {
                p1 as Int?
                binding.password.setError(p1)
            }
        }
        return Unit
    }
}
