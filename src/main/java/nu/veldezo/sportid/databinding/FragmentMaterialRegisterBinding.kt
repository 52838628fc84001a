/*
 * Holds the views of the Material registration form, all looked up by id under the root through
 * bind, in the primary constructor's order. It also exposes content, which is the root itself, and
 * getters that give some views the names other code reads. Several of these return a view in a
 * different role, such as the birthday field or the birthday confirmation checkbox.
 */
package nu.veldezo.sportid.databinding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.sportid.R

/** View binding of fragment_material_register, the registration form in the Material design. */
class FragmentMaterialRegisterBinding(
    val root: View,
    val backButton: ImageButton,
    val registerTitle: TextView,
    val firstNameLayout: TextInputLayout,
    val firstNameInput: EditText,
    val lastNameLayout: TextInputLayout,
    val lastNameInput: EditText,
    val emailLayout: TextInputLayout,
    val emailInput: EditText,
    val passwordLayout: TextInputLayout,
    val passwordInput: EditText,
    val birthdayLabel: TextView,
    val birthdayEditText: EditText,
    val birthdayErrorLabel: TextView,
    val countryLabel: View,
    val countryEditText: EditText,
    val countryErrorLabel: TextView,
    val genderLabel: View,
    val genderLayout: TextInputLayout,
    val genderEditText: EditText,
    val newsletterInput: CheckBox,
    val consentInput: CheckBox,
    val birthdayConfirmationInput: CheckBox,
    val legalText: TextView,
    val disclaimerOverride: TextView,
    val registerButton: Button,
    val progress: ProgressBar,
) : LayoutBinding {
    /** The form's content, whose focus the first-commit argument provider clears. */
    @JvmField val content: View = root

    /** The names the first-commit state observer gives these views. */
    val registerButtonProgress: ProgressBar get() = progress
    /**
     * dateOfBirthInput and dateOfBirthLayout both return the birthday field, the second typed as
     * TextView, so text or an error set through either lands on the same view.
     */
    val dateOfBirthInput: EditText get() = birthdayEditText
    val dateOfBirthLayout: TextView get() = birthdayEditText
    val genderInput: EditText get() = genderEditText
    val countryInput: EditText get() = countryEditText
    /**
     * ageContainer is the birthday confirmation checkbox, so showing or hiding the container acts
     * on that checkbox alone.
     */
    val ageContainer: View get() = birthdayConfirmationInput

    /**
     * bind makes twenty-six lookups after the root. The country and gender labels are typed View,
     * so any widget fits them. Every other lookup must match its declared type or its cast fails,
     * and a missing id fails construction with a NullPointerException.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMaterialRegisterBinding = FragmentMaterialRegisterBinding(
            view,
            view.findViewById(R.id.back_button),
            view.findViewById(R.id.register_title),
            view.findViewById(R.id.first_name_layout),
            view.findViewById(R.id.first_name_input),
            view.findViewById(R.id.last_name_layout),
            view.findViewById(R.id.last_name_input),
            view.findViewById(R.id.email_layout),
            view.findViewById(R.id.email_input),
            view.findViewById(R.id.password_layout),
            view.findViewById(R.id.password_input),
            view.findViewById(R.id.birthday_label),
            view.findViewById(R.id.birthday_edit_text),
            view.findViewById(R.id.birthday_error_label),
            view.findViewById(R.id.country_label),
            view.findViewById(R.id.country_edit_text),
            view.findViewById(R.id.country_error_label),
            view.findViewById(R.id.gender_label),
            view.findViewById(R.id.gender_layout),
            view.findViewById(R.id.gender_edit_text),
            view.findViewById(R.id.newsletter_input),
            view.findViewById(R.id.consent_input),
            view.findViewById(R.id.birthday_confirmation_input),
            view.findViewById(R.id.legal_text),
            view.findViewById(R.id.disclaimer_override),
            view.findViewById(R.id.register_button),
            view.findViewById(R.id.progress),
        )
    }
}
