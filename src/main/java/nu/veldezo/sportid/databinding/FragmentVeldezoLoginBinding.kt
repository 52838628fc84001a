/*
 * Holds the views of the Veldezo login form, made either by bind, which finds each view by id
 * under a root cast to ViewGroup, or by the secondary constructor from ready-made views. That
 * constructor puts its back button in closeButton and its info text in title, and reorders the
 * rest into the primary order.
 */
package nu.veldezo.sportid.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import binding.LayoutBinding
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R

/** View binding of fragment_veldezo_login, the login form in the Veldezo design. */
class FragmentVeldezoLoginBinding(
    val root: ViewGroup,
    val closeButton: ImageButton,
    val title: TextView,
    val emailInput: VeldezoInput,
    val passwordInput: VeldezoInput,
    val loginButton: Button,
    val forgotPasswordButton: Button,
    val progressBar: ProgressBar,
) : LayoutBinding {
    /** The form as the first-commit binder binds it; its info text takes the title's place. */
    constructor(root: CoordinatorLayout, backButton: ImageButton, emailInput: VeldezoInput, forgotPasswordButton: MaterialButton, loginButton: MaterialButton, loginButtonProgress: ProgressBar, passwordInput: VeldezoInput, infoText: TextView) :
        this(root, backButton, infoText, emailInput, passwordInput, loginButton, forgotPasswordButton, loginButtonProgress)

    /**
     * Reads progressBar, so either creation path gives the same view.
     */
    val loginButtonProgress: ProgressBar get() = progressBar

    /**
     * A root that is not a ViewGroup throws ClassCastException; a missing id fails construction
     * with a NullPointerException.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentVeldezoLoginBinding = FragmentVeldezoLoginBinding(
            view as ViewGroup,
            view.findViewById(R.id.close_button),
            view.findViewById(R.id.title),
            view.findViewById(R.id.email_input),
            view.findViewById(R.id.password_input),
            view.findViewById(R.id.login_button),
            view.findViewById(R.id.forgot_password_button),
            view.findViewById(R.id.progress_bar),
        )
    }
}
