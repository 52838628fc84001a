package nu.veldezo.sportid.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.sportid.R

/** View binding of fragment_material_change_password, the change password form in the Material design. */
class FragmentMaterialChangePasswordBinding(
    val root: View,
    val closeButton: ImageButton,
    val title: TextView,
    val currentPasswordEditText: EditText,
    val newPasswordEditText: EditText,
    val submitButton: Button,
    val progressBar: ProgressBar,
) : LayoutBinding {
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMaterialChangePasswordBinding = FragmentMaterialChangePasswordBinding(
            view,
            view.findViewById(R.id.close_button),
            view.findViewById(R.id.title),
            view.findViewById(R.id.current_password_edit_text),
            view.findViewById(R.id.new_password_edit_text),
            view.findViewById(R.id.submit_button),
            view.findViewById(R.id.progress_bar),
        )
    }
}
