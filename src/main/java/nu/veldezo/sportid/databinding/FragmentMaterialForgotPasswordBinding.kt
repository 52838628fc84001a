/*
 * Holds the views of the Material forgotten-password form. bind finds every view by id under the
 * root; the secondary constructor takes views already found, fetches only the content view from
 * the root, then delegates. The extra getters give the primary views the names other code reads,
 * with the reset button narrowed to MaterialButton.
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
import binding.LayoutBinding
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.sportid.R

/** View binding of fragment_material_forgot_password, the forgotten-password form in the Material design. */
class FragmentMaterialForgotPasswordBinding(
    val root: View,
    val backButton: ImageButton,
    val forgotPasswordTitle: TextView,
    val forgotPasswordContent: View,
    val emailLayout: TextInputLayout,
    val emailInput: EditText,
    val resetPasswordButton: Button,
    val progress: ProgressBar,
) : LayoutBinding {
    /** The form as the first-commit binder binds it: the title last, the content looked up below the root. */
    constructor(root: CoordinatorLayout, backButton: ImageButton, emailLayout: TextInputLayout, emailInput: TextInputEditText, resetButton: MaterialButton, resetProgress: ProgressBar, title: TextView) :
        this(root, backButton, title, root.findViewById(R.id.forgot_password_content), emailLayout, emailInput, resetButton, resetProgress)

    /**
     * The cast holds when the secondary constructor built the object, since it takes a
     * MaterialButton; through bind it throws ClassCastException unless the layout's reset button
     * is one.
     */
    val resetButton: MaterialButton get() = resetPasswordButton as MaterialButton
    val resetProgress: ProgressBar get() = progress
    val input: TextInputLayout get() = emailLayout

    /**
     * Arguments follow the primary constructor's order, not the layout's; a missing id fails
     * construction with a NullPointerException.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMaterialForgotPasswordBinding = FragmentMaterialForgotPasswordBinding(
            view,
            view.findViewById(R.id.back_button),
            view.findViewById(R.id.forgot_password_title),
            view.findViewById(R.id.forgot_password_content),
            view.findViewById(R.id.email_layout),
            view.findViewById(R.id.email_input),
            view.findViewById(R.id.reset_password_button),
            view.findViewById(R.id.progress),
        )
    }
}
