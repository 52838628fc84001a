/*
 * Holds the views of the Veldezo change password form, with VeldezoInput fields in place of plain
 * edit texts. bind finds each view by id under a root that must be a ViewGroup. The secondary
 * constructor takes ready-made views, title last, and reorders them for the primary one; the
 * getters give the fields and button the names other code reads.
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
    /** The form as the first-commit binder binds it, the title last. */
    constructor(root: CoordinatorLayout, closeButton: ImageButton, currentPassword: VeldezoInput, password: VeldezoInput, saveButton: MaterialButton, saveButtonProgress: ProgressBar, title: TextView) :
        this(root, closeButton, title, currentPassword, password, saveButton, saveButtonProgress)

    /**
     * These read the primary properties and keep no state of their own, so both creation paths
     * answer them alike.
     */
    val currentPassword: VeldezoInput get() = currentPasswordInput
    val password: VeldezoInput get() = newPasswordInput
    val saveButton: Button get() = submitButton
    val saveButtonProgress: ProgressBar get() = progressBar

    /**
     * The root cast throws ClassCastException for a view that is not a ViewGroup; a missing id
     * fails construction with a NullPointerException.
     */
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
