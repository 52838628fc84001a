/*
 * Builds a FragmentMaterialLoginBinding from an inflated login root view. Each of nine child ids
 * is looked up through i_2.p. A null result throws NullPointerException naming that id's resource
 * name. Each found view is then cast to its widget type. The lookups run in a fixed order, so only
 * the first missing id is reported.
 */
package app.login.ui

import B4.i_2
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialLoginBinding

// Binds the views of the material login layout
object MaterialLoginBinder : (Any) -> Any {

    override operator fun invoke(value: Any): Any {
        // A non-View argument throws ClassCastException before any lookup runs.
        val view = value as View
        val backButton = i_2.p(R.id.back_button, view)
        if (backButton == null) {
            // getResourceName turns the numeric id into its resource name, so the message names
            // the id instead of printing a number.
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.back_button)}")
        }

        // Each cast follows its null check, so a view that is present but has the wrong type
        // throws ClassCastException, not NullPointerException.
        val backButtonButton = backButton as ImageButton
        val emailLayout = i_2.p(R.id.email_layout, view)
        if (emailLayout == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.email_layout)}")
        }
        // The email field is bound as two views: the TextInputLayout, where MaterialLoginCallback
        // sets the error, and the TextInputEditText inside it.
        val emailLayoutTextInput = emailLayout as TextInputLayout
        val emailInput = i_2.p(R.id.email_input, view)
        if (emailInput == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.email_input)}")
        }
        val emailInputTextInput = emailInput as TextInputEditText
        val forgotPasswordButton = i_2.p(R.id.forgot_password_button, view)
        if (forgotPasswordButton == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.forgot_password_button)}")
        }

        val forgotPasswordButtonButton = forgotPasswordButton as MaterialButton
        val loginButton = i_2.p(R.id.login_button, view)
        if (loginButton == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.login_button)}")
        }

        val loginButtonButton = loginButton as MaterialButton
        // MaterialLoginCallback shows this ProgressBar in place of the login button, so both views
        // must exist.
        val loginButtonProgress = i_2.p(R.id.login_button_progress, view)
        if (loginButtonProgress == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.login_button_progress)}")
        }
        val loginButtonProgressProgressBar = loginButtonProgress as ProgressBar
        val passwordLayout = i_2.p(R.id.password_layout, view)
        if (passwordLayout == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.password_layout)}")
        }

        // Password is bound as a layout and input pair, in the same way as email.
        val passwordLayoutTextInput = passwordLayout as TextInputLayout
        val passwordInput = i_2.p(R.id.password_input, view)
        if (passwordInput == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.password_input)}")
        }
        val passwordInputTextInput = passwordInput as TextInputEditText
        val infoText = i_2.p(R.id.info_text, view)
        // info_text is the last lookup, so it is reported missing only when the other eight views
        // are present.
        if (infoText == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.info_text)}")
        }

        // The root and info_text casts run only after all nine lookups succeed. Arguments must
        // follow the constructor order: root, back button, email layout and input, forgot-password
        // and login buttons, progress bar, password layout and input, info text.
        return FragmentMaterialLoginBinding((view as CoordinatorLayout), backButtonButton, emailLayoutTextInput, emailInputTextInput, forgotPasswordButtonButton, loginButtonButton, loginButtonProgressProgressBar, passwordLayoutTextInput,
                                    passwordInputTextInput, (infoText as TextView))
    }

}
