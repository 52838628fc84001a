/*
 * Pushes observed values from the register view model either back into the form or onto the
 * screen's views, with the constructor index selecting the target. Indices 0 and 2, and any value
 * outside 0 to 12, write a string into the form under a field key; 1 goes to onEmailChanged; the
 * rest set text, errors or visibility on views from fragment.binding. Each branch casts value to
 * its own type, so an observer must be registered with the index matching the data it receives, or
 * the cast throws.
 */
package register.listeners

import android.view.View
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterFieldObserver(
    private val fragment: VeldezoRegisterFragment,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                fragment.viewModel.form.update(value as String, "last_name")
            }
            1 -> {
                fragment.viewModel.onEmailChanged(value as String)
            }
            2 -> {
                fragment.viewModel.form.update(value as String, "password")
            }
            3 -> {
                // true hides the button and shows the progress bar, false does the reverse, so
                // exactly one of the two is visible.
                fragment.binding.registerButton.setVisibility(if (!(value as Boolean)) View.VISIBLE else View.GONE)
                fragment.binding.registerButtonProgress.setVisibility(if (value) View.VISIBLE else View.GONE)
            }
            4 -> {
                fragment.binding.firstNameInput.setError(value as Int?)
            }
            5 -> {
                fragment.binding.lastNameInput.setError(value as Int?)
            }
            6 -> {
                fragment.binding.dateOfBirthInput.setText(value as String?)
            }
            7 -> {
                fragment.binding.dateOfBirthInput.setError(value as Int?)
            }
            8 -> {
                fragment.binding.genderInput.setText((value as Gender).translatedName)
            }
            9 -> {
                fragment.binding.emailInput.setError(value as Int?)
            }
            10 -> {
                fragment.binding.passwordInput.setError(value as Int?)
            }
            11 -> {
                fragment.binding.nationalityInput.setText((value as Country).getCountryName())
            }
            12 -> {
                fragment.binding.ageContainer.setVisibility(if ((value as Boolean)) View.VISIBLE else View.GONE)
            }
            else -> {
                fragment.viewModel.form.update(value as String, "first_name")
            }
        }
    }
}
