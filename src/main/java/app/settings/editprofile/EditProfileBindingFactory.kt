/*
 * Builds the edit-profile screen binding from its root view. Each of five ids is passed with the
 * root to B4.i_2.p, and the result is cast and null-checked. The first null stops the chain and
 * throws a NullPointerException that names that id's resource.
 */
package app.settings.editprofile

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentSettingsEditProfileBinding
import nu.veldezo.event_core.components.EventActionButton

internal object EditProfileBindingFactory : (View) -> FragmentSettingsEditProfileBinding {
    override fun invoke(p1: View): FragmentSettingsEditProfileBinding {
        // Id of the view being looked up, reported if it is missing.
        var i = 2131362062
        val button = B4.i_2.p(2131362062, p1) as EventActionButton?
        if (button != null) {
            // i is updated before each lookup, so a failure reports the right id. For example, a
            // null ProgressBar leaves i at 2131362775, and that id's name goes into the message.
            i = 2131362257
            val layout = B4.i_2.p(2131362257, p1) as LinearLayout?
            if (layout != null) {
                i = 2131362775
                val progressBar = B4.i_2.p(2131362775, p1) as ProgressBar?
                if (progressBar != null) {
                    i = 2131362776
                    val overlay = B4.i_2.p(2131362776, p1) as FrameLayout?
                    if (overlay != null) {
                        i = 2131363118
                        val recyclerView = B4.i_2.p(2131363118, p1) as RecyclerView?
                        if (recyclerView != null) {
                            // The root is cast to FrameLayout, so any other root type throws
                            // ClassCastException.
                            return FragmentSettingsEditProfileBinding(
                                p1 as FrameLayout,
                                button,
                                layout,
                                progressBar,
                                overlay,
                                recyclerView
                            )
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name for the error message.
        val resourceName = p1.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
