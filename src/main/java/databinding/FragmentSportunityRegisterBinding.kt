/*
 * Binds the registration form's inflated layout: bind casts the root to a ViewGroup, looks up each
 * of the sixteen views by id and passes them to the constructor in parameter order. The form's
 * text fields are VeldezoInput components and it has three check boxes. The read-only properties
 * below give some views a second name without storing them again.
 */
package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R

/** View binding of fragment_veldezo_register, the registration form in the Veldezo design. */
class FragmentSportunityRegisterBinding(
    val root: ViewGroup,
    val icon: ImageButton,
    val title: TextView,
    val firstName: VeldezoInput,
    val lastName: VeldezoInput,
    val email: VeldezoInput,
    val password: VeldezoInput,
    val dateOfBirth: VeldezoInput,
    val countryInput: VeldezoInput,
    val genderInput: VeldezoInput,
    val newsletter: CheckBox,
    val termsCheckbox: CheckBox,
    val consent: CheckBox,
    val legalText: TextView,
    val submitButton: View,
    val submit: TextView,
    val progress: ProgressBar,
) : LayoutBinding {
    /** The form's content, whose focus the first-commit argument provider clears. */
    @JvmField val content: View = root

    /** The names the first-commit field observer gives these views. */
    val registerButton: View get() = submitButton
    /**
     * Each alias is a getter that reads the stored field on every call, so it always returns the
     * same view object as its source field.
     */
    val registerButtonProgress: ProgressBar get() = progress
    val firstNameInput: VeldezoInput get() = firstName
    val lastNameInput: VeldezoInput get() = lastName
    val dateOfBirthInput: VeldezoInput get() = dateOfBirth
    val emailInput: VeldezoInput get() = email
    val passwordInput: VeldezoInput get() = password
    val nationalityInput: VeldezoInput get() = countryInput
    /**
     * ageContainer returns the consent check box itself; it names no separate container view.
     */
    val ageContainer: View get() = consent

    companion object {
        /**
         * Lets Java code call FragmentSportunityRegisterBinding.bind(view) without going through
         * the Companion.
         */
        @JvmStatic
        fun bind(view: View): FragmentSportunityRegisterBinding = FragmentSportunityRegisterBinding(
            view as ViewGroup,
            view.findViewById(R.id.icon),
            view.findViewById(R.id.title),
            view.findViewById(R.id.first_name),
            view.findViewById(R.id.last_name),
            view.findViewById(R.id.email),
            view.findViewById(R.id.password),
            view.findViewById(R.id.date_of_birth),
            view.findViewById(R.id.country_input),
            view.findViewById(R.id.gender_input),
            view.findViewById(R.id.newsletter),
            view.findViewById(R.id.terms_checkbox),
            view.findViewById(R.id.consent),
            view.findViewById(R.id.legal_text),
            view.findViewById(R.id.submit_button),
            view.findViewById(R.id.submit),
            view.findViewById(R.id.progress),
        )
    }
}
