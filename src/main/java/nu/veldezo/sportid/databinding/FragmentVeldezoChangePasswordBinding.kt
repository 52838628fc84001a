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

/** View binding of fragment_veldezo_change_password, the change password form in the Veldezo design. */
class FragmentVeldezoChangePasswordBinding(
    val root: ViewGroup,
    val closeButton: ImageButton,
    val title: TextView,
    val currentPasswordInput: VeldezoInput,
    val newPasswordInput: VeldezoInput,
    val submitButton: Button,
    val progressBar: ProgressBar,
) : LayoutBinding {
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentVeldezoChangePasswordBinding = FragmentVeldezoChangePasswordBinding(
            view as ViewGroup,
            view.findViewById(R.id.close_button),
            view.findViewById(R.id.title),
            view.findViewById(R.id.current_password_input),
            view.findViewById(R.id.new_password_input),
            view.findViewById(R.id.submit_button),
            view.findViewById(R.id.progress_bar),
        )
    }
}
