/*
 * Binds the Veldezo forgot-password layout with five looked-up children, in a fixed nested order
 * where each lookup runs only after the previous view was found. The first absent view ends the
 * chain with a NullPointerException naming its resource. The root view is cast to
 * CoordinatorLayout and becomes the binding's root.
 */
package app.sportid.forgot

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoForgotPasswordBinding
import views.ViewLookup

object VeldezoForgotPasswordBinder {
    val BIND: (View) -> FragmentVeldezoForgotPasswordBinding =
        VeldezoForgotPasswordBinder::bind

    /**
     * Five children instead of six. A single VeldezoInput sits under the id the Material layout
     * uses for its TextInputLayout.
     */
    fun bind(view: View): FragmentVeldezoForgotPasswordBinding {
        // id of the first view that could not be found
        var missingId = 2131362062
        val imageButton = ViewLookup.findChild(2131362062, view) as ImageButton?
        if (imageButton != null) {
            missingId = 2131362394
            // The cast throws ClassCastException when this id holds a view of another type, so a
            // mismatched layout fails here instead of reaching the missing-view message.
            val input = ViewLookup.findChild(2131362394, view) as VeldezoInput?
            if (input != null) {
                missingId = 2131363131
                val resetButton = ViewLookup.findChild(2131363131, view) as MaterialButton?
                if (resetButton != null) {
                    missingId = 2131363132
                    val resetProgress = ViewLookup.findChild(2131363132, view) as ProgressBar?
                    if (resetProgress != null) {
                        missingId = 2131363517
                        val textView = ViewLookup.findChild(2131363517, view) as TextView?
                        if (textView != null) {
                            return FragmentVeldezoForgotPasswordBinding(
                                view as CoordinatorLayout,
                                imageButton,
                                input,
                                resetButton,
                                resetProgress,
                                textView
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names that view, for example
        // the reset button's id if the input was found but the button was not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
