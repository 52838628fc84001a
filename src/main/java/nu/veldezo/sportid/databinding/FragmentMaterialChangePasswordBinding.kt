/*
 * Holds the views of the Material change password form, filled in one of two ways: bind looks up
 * each view by id under the root, and the secondary constructor takes views already found,
 * including the two text-field layouts. The save names read back the primary properties, so both
 * ways expose the same button and progress bar.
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
    /** The text-field layouts around the fields, which the first-commit binder binds. */
    lateinit var currentPassword: TextInputLayout
    lateinit var password: TextInputLayout

    /** The form as the first-commit binder binds it, the title last. */
    constructor(root: CoordinatorLayout, closeButton: ImageButton, currentPassword: TextInputLayout, currentPasswordInput: TextInputEditText, password: TextInputLayout, passwordInput: TextInputEditText, saveButton: MaterialButton, saveButtonProgress: ProgressBar, title: TextView) :
        this(root, closeButton, title, currentPasswordInput, passwordInput, saveButton, saveButtonProgress) {
        // The layouts are assigned after delegation because the primary constructor has no place
        // for them; an instance built by bind never gets them, so reading either throws
        // UninitializedPropertyAccessException.
        this.currentPassword = currentPassword
        this.password = password
    }

    val saveButton: Button get() = submitButton
    val saveButtonProgress: ProgressBar get() = progressBar

    /**
     * A missing id hands null to a non-null parameter, and construction fails with a
     * NullPointerException; a view of the wrong widget type fails its cast.
     */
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
