/*
 * Builds a FragmentVeldezoChangePasswordBinding from an inflated root view, casting the result of
 * B4.i_2.p for each required id and throwing through missing when one is null. Each password field
 * here is a single VeldezoInput with no separate edit text. The root must be a CoordinatorLayout
 * and is passed with six child views in the constructor's positional order.
 */
package passwordchange

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoChangePasswordBinding

class VeldezoChangePasswordBinder : Function1<View, FragmentVeldezoChangePasswordBinding> {

    override fun invoke(rootView: View): FragmentVeldezoChangePasswordBinding {
        val view: View = rootView
        var id: Int = R.id.back
        // A wrong widget type fails the cast with ClassCastException, while a null result falls
        // through to missing with the current id.
        var view2: ImageButton? = B4.i_2.p(R.id.back, view) as ImageButton?
        val pane = view2 ?: rootView.missing(id)
        id = R.id.currentPassword
        var view3: VeldezoInput? = B4.i_2.p(R.id.currentPassword, view) as VeldezoInput?
        val currentPassword = view3 ?: rootView.missing(id)
        id = R.id.password
        var view4: VeldezoInput? = B4.i_2.p(R.id.password, view) as VeldezoInput?
        val password = view4 ?: rootView.missing(id)
        id = R.id.saveButton
        var view5: MaterialButton? = B4.i_2.p(R.id.saveButton, view) as MaterialButton?
        val save = view5 ?: rootView.missing(id)
        id = R.id.saveButtonProgress
        var view6: ProgressBar? = B4.i_2.p(R.id.saveButtonProgress, view) as ProgressBar?
        val savingIndicator = view6 ?: rootView.missing(id)
        id = R.id.title
        var view7: TextView? = B4.i_2.p(R.id.title, view) as TextView?
        val title = view7 ?: rootView.missing(id)
        // The back button is passed as pane, and a root that is not a CoordinatorLayout throws
        // here.
        return FragmentVeldezoChangePasswordBinding(
            rootView as CoordinatorLayout,
            pane,
            currentPassword,
            password,
            save,
            savingIndicator,
            title,
        )
    }

    /**
     * Resolves the id to its resource name for the exception message; the function never returns
     * normally.
     */
    private inline fun View.missing(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
