/*
 * Holds the views of the Veldezo forgotten-password form. bind finds every view by id under a root
 * cast to ViewGroup. The secondary constructor takes views already found, looks up the content
 * view under the root itself and reorders the rest; the getters expose the primary views under
 * other names.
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
    /** The form as the first-commit binder binds it: the title last, the content looked up below the root. */
    constructor(root: CoordinatorLayout, backButton: ImageButton, input: VeldezoInput, resetButton: MaterialButton, resetProgress: ProgressBar, title: TextView) :
        this(root, backButton, title, root.findViewById(R.id.forgot_password_content), input, resetButton, resetProgress)

    /**
     * The cast holds when the secondary constructor's MaterialButton parameter supplied the
     * button; a bind-made instance whose reset button is another kind throws ClassCastException
     * here.
     */
    val resetButton: MaterialButton get() = resetPasswordButton as MaterialButton
    val resetProgress: ProgressBar get() = progress
    val input: VeldezoInput get() = emailInput

    /**
     * A root that is not a ViewGroup, or a missing id, makes bind fail.
     */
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
