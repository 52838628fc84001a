/*
 * Binds the inflated forgot-password layout by finding six required child views in a fixed order
 * and returning them in a FragmentMaterialForgotPasswordBinding whose root is the view itself cast
 * to CoordinatorLayout. The lookups are nested, so each runs only after the previous view was
 * found. The first absent view stops the chain, and its id is turned into a resource name for the
 * thrown exception.
 */
package app.sportid.forgot

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.sportid.databinding.FragmentMaterialForgotPasswordBinding
import views.ViewLookup

object MaterialForgotPasswordBinder {
    /**
     * Function reference to bind, usable wherever a (View) to binding factory is expected.
     */
    val BIND: (View) -> FragmentMaterialForgotPasswordBinding = MaterialForgotPasswordBinder::bind

    fun bind(view: View): FragmentMaterialForgotPasswordBinding {
        // id of the first view that could not be found
        var missingId = 2131362062
        val imageButton = ViewLookup.findChild(2131362062, view) as ImageButton?
        if (imageButton != null) {
            // missingId is advanced before each lookup, so if the TextInputLayout is absent it
            // already holds that view's id when control reaches the throw.
            missingId = 2131362394
            val inputLayout = ViewLookup.findChild(2131362394, view) as TextInputLayout?
            if (inputLayout != null) {
                missingId = 2131362397
                val editText = ViewLookup.findChild(2131362397, view) as TextInputEditText?
                if (editText != null) {
                    missingId = 2131363131
                    val resetButton = ViewLookup.findChild(2131363131, view) as MaterialButton?
                    if (resetButton != null) {
                        missingId = 2131363132
                        val resetProgress = ViewLookup.findChild(2131363132, view) as ProgressBar?
                        if (resetProgress != null) {
                            missingId = 2131363517
                            val textView = ViewLookup.findChild(2131363517, view) as TextView?
                            if (textView != null) {
                                // The root is cast, not looked up, so a root that is not a
                                // CoordinatorLayout throws ClassCastException instead of the
                                // missing-view exception.
                                return FragmentMaterialForgotPasswordBinding(
                                    view as CoordinatorLayout,
                                    imageButton,
                                    inputLayout,
                                    editText,
                                    resetButton,
                                    resetProgress,
                                    textView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
