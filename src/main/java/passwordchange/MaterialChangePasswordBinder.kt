/*
 * Builds a FragmentMaterialChangePasswordBinding from an inflated root view. For each required id
 * it casts the result of B4.i_2.p to the expected widget type, and a null result throws through
 * missing. The id variable is reassigned before each fetch, so it always holds the id being
 * checked. The root must be a CoordinatorLayout, and the root plus eight child views go
 * positionally into the binding constructor.
 */
package passwordchange

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialChangePasswordBinding

class MaterialChangePasswordBinder : Function1<View, FragmentMaterialChangePasswordBinding> {

    override fun invoke(rootView: View): FragmentMaterialChangePasswordBinding {
        val view: View = rootView
        var id: Int = R.id.back
        // A non-null view of another type fails this cast with ClassCastException rather than
        // reaching missing.
        var view2: ImageButton? = B4.i_2.p(R.id.back, view) as ImageButton?
        val pane = view2 ?: rootView.missing(id)
        id = R.id.currentPassword
        var view3: TextInputLayout? = B4.i_2.p(R.id.currentPassword, view) as TextInputLayout?
        val currentPassword = view3 ?: rootView.missing(id)
        // The layout wraps each edit text in its own TextInputLayout, so both the layout and the
        // input are required.
        id = R.id.currentPasswordInput
        var view4: TextInputEditText? = B4.i_2.p(R.id.currentPasswordInput, view) as TextInputEditText?
        val currentPasswordInput = view4 ?: rootView.missing(id)
        id = R.id.password
        var view5: TextInputLayout? = B4.i_2.p(R.id.password, view) as TextInputLayout?
        val password = view5 ?: rootView.missing(id)
        id = R.id.passwordInput
        var view6: TextInputEditText? = B4.i_2.p(R.id.passwordInput, view) as TextInputEditText?
        val passwordInput = view6 ?: rootView.missing(id)
        id = R.id.saveButton
        var view7: MaterialButton? = B4.i_2.p(R.id.saveButton, view) as MaterialButton?
        val save = view7 ?: rootView.missing(id)
        id = R.id.saveButtonProgress
        var view8: ProgressBar? = B4.i_2.p(R.id.saveButtonProgress, view) as ProgressBar?
        val savingIndicator = view8 ?: rootView.missing(id)
        id = R.id.title
        var view9: TextView? = B4.i_2.p(R.id.title, view) as TextView?
        val title = view9 ?: rootView.missing(id)
        // Arguments are positional, so their order must match the binding constructor's
        // parameters; the back button is passed as pane.
        return FragmentMaterialChangePasswordBinding(
            rootView as CoordinatorLayout,
            pane,
            currentPassword,
            currentPasswordInput,
            password,
            passwordInput,
            save,
            savingIndicator,
            title,
        )
    }

    /**
     * Returning Nothing lets the elvis result stay non-null; the message names the absent view's
     * resource name, not its numeric id.
     */
    private inline fun View.missing(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
