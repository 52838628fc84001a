/*
 * Builds a FragmentVeldezoLoginBinding from an inflated login root view. Seven child ids are
 * looked up with i_2.p, and each missing one throws NullPointerException naming its resource. The
 * root must be a CoordinatorLayout. Its cast, like the password and info_text casts, runs only
 * after every lookup has passed.
 */
package app.login.ui

import B4.i_2
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoLoginBinding

// Binds the views of the Veldezo login layout
object VeldezoLoginBinder : (Any) -> Any {

    /**
     * Same lookup-then-cast pattern as the Material binder. Each field is one VeldezoInput
     * rather than a layout and input pair.
     */
    override operator fun invoke(value: Any): Any {
        // A non-View argument throws ClassCastException before any lookup runs.
        val view = value as View
        val backButton = i_2.p(R.id.back_button, view)
        if (backButton == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.back_button)}")
        }

        val backButtonButton = backButton as ImageButton
        // The email_layout id is bound as the VeldezoInput itself; no email_input id is looked
        // up here.
        val emailInput = i_2.p(R.id.email_layout, view)
        // The error message names email_layout, the id the view is stored under.
        if (emailInput == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.email_layout)}")
        }
        // A view under email_layout that is not a VeldezoInput throws ClassCastException here,
        // before the later lookups run.
        val emailInputVeldezoInput = emailInput as VeldezoInput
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
        val loginButtonProgress = i_2.p(R.id.login_button_progress, view)
        if (loginButtonProgress == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.login_button_progress)}")
        }
        // VeldezoLoginCallback switches visibility between this ProgressBar and the login button.
        val loginButtonProgressProgressBar = loginButtonProgress as ProgressBar
        // password_layout is likewise the VeldezoInput; its cast is deferred to the constructor
        // call.
        val passwordInput = i_2.p(R.id.password_layout, view)
        if (passwordInput == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.password_layout)}")
        }
        // info_text is looked up last, so it is reported missing only when the six other views are
        // present.
        val infoText = i_2.p(R.id.info_text, view)
        if (infoText == null) {
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.info_text)}")
        }

        // Argument order: root, back button, email input, forgot-password and login buttons,
        // progress bar, password input, info text. Unlike the Material binding, there are no
        // separate layout and input slots.
        return FragmentVeldezoLoginBinding((view as CoordinatorLayout), backButtonButton, emailInputVeldezoInput, forgotPasswordButtonButton, loginButtonButton, loginButtonProgressProgressBar, (passwordInput as VeldezoInput),
                                    (infoText as TextView))
    }
}
