/*
 * Holds the views of the Material login form, made either by bind, which looks up each view by id,
 * or by the secondary constructor from ready-made views. That constructor puts its back button in
 * closeButton and its info text in title, then stores the two text-field layouts the primary
 * constructor has no place for.
 */
package nu.veldezo.sportid.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import binding.LayoutBinding
import nu.veldezo.sportid.R

/** View binding of fragment_material_login, the login form in the Material design. */
class FragmentMaterialLoginBinding(
    val root: View,
    val closeButton: ImageButton,
    val title: TextView,
    val emailEditText: EditText,
    val passwordEditText: EditText,
    val loginButton: Button,
    val forgotPasswordButton: Button,
    val progressBar: ProgressBar,
) : LayoutBinding {
    /** The text-field layouts around the fields, which the first-commit binder binds. */
    lateinit var emailLayout: TextInputLayout
    lateinit var passwordLayout: TextInputLayout

    /** The form as the first-commit binder binds it; its info text takes the title's place. */
    constructor(root: CoordinatorLayout, backButton: ImageButton, emailLayout: TextInputLayout, emailInput: TextInputEditText, forgotPasswordButton: MaterialButton, loginButton: MaterialButton, loginButtonProgress: ProgressBar, passwordLayout: TextInputLayout, passwordInput: TextInputEditText, infoText: TextView) :
        this(root, backButton, infoText, emailInput, passwordInput, loginButton, forgotPasswordButton, loginButtonProgress) {
        // Set only here; an instance from bind never assigns the layouts, so reading either throws
        // UninitializedPropertyAccessException.
        this.emailLayout = emailLayout
        this.passwordLayout = passwordLayout
    }

    /**
     * Alias of progressBar, so both creation paths expose the same progress view under this name.
     */
    val loginButtonProgress: ProgressBar get() = progressBar

    /**
     * A missing id hands null to a non-null parameter, and construction fails with a
     * NullPointerException.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMaterialLoginBinding = FragmentMaterialLoginBinding(
            view,
            view.findViewById(R.id.close_button),
            view.findViewById(R.id.title),
            view.findViewById(R.id.email_edit_text),
            view.findViewById(R.id.password_edit_text),
            view.findViewById(R.id.login_button),
            view.findViewById(R.id.forgot_password_button),
            view.findViewById(R.id.progress_bar),
        )
    }
}
