package nu.veldezo.sportid.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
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
