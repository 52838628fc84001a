/*
 * Applies values emitted to it, chosen by type, either to the fragment's binding or back into its
 * view model. Type 0 switches between the register button and its progress bar. Types 1, 2, 4, 6
 * and 7 turn a nullable string resource id into error text through getString, or clear the error
 * when null. Types 3, 5 and 8 fill the date, gender and country inputs. Types 10 to 12 and every
 * other value store String input in the view model.
 */
package register.listeners

import android.view.View
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.MaterialRegisterFragment

class RegisterStateObserver(
    private val fragment: MaterialRegisterFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (type) {
            0 -> (o as Boolean).let { isLoading ->
                fragment.binding.registerButton.visibility = if (isLoading) View.GONE else View.VISIBLE
                fragment.binding.registerButtonProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            1 -> fragment.binding.firstNameLayout.error = (o as Int?)?.let { fragment.getString(it) }
            2 -> fragment.binding.lastNameLayout.error = (o as Int?)?.let { fragment.getString(it) }
            3 -> fragment.binding.dateOfBirthInput.setText(o as String?)
            4 -> fragment.binding.dateOfBirthLayout.error = (o as Int?)?.let { fragment.getString(it) }
            5 -> fragment.binding.genderInput.setText((o as Gender).translatedName)
            6 -> fragment.binding.emailLayout.error = (o as Int?)?.let { fragment.getString(it) }
            7 -> fragment.binding.passwordLayout.error = (o as Int?)?.let { fragment.getString(it) }
            8 -> fragment.binding.countryInput.setText((o as Country).getCountryName())
            9 -> fragment.binding.ageContainer.visibility =
                if (o as Boolean) View.VISIBLE else View.GONE
            10 -> fragment.viewModel.state.put(o as String, "first_name")
            11 -> fragment.viewModel.state.put(o as String, "last_name")
            // Email goes through setEmail, whereas the other text fields are put into state
            // directly under a key.
            12 -> fragment.viewModel.setEmail(o as String)
            else -> fragment.viewModel.state.put(o as String, "password")
        }
    }
}
