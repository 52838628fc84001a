package nu.veldezo.sportid.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R

/** View binding of fragment_veldezo_forgot_password, the forgotten-password form in the Veldezo design. */
class FragmentVeldezoForgotPasswordBinding(
    val root: ViewGroup,
    val backButton: ImageButton,
    val titleLabel: TextView,
    val forgotPasswordContent: View,
    val emailInput: VeldezoInput,
    val resetPasswordButton: Button,
    val progress: ProgressBar,
) : LayoutBinding {
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentVeldezoForgotPasswordBinding = FragmentVeldezoForgotPasswordBinding(
            view as ViewGroup,
            view.findViewById(R.id.back_button),
            view.findViewById(R.id.title_label),
            view.findViewById(R.id.forgot_password_content),
            view.findViewById(R.id.email_input),
            view.findViewById(R.id.reset_password_button),
            view.findViewById(R.id.progress),
        )
    }
}
