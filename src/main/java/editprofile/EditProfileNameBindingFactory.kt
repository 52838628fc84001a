/*
 * Binds the edit-profile-name layout by finding six required child views in the given root and
 * passing them to the generated binding. The root itself is cast to LinearLayout, so any other
 * root type fails with ClassCastException. Lookups run in a fixed order. The first view not found
 * makes the factory throw NullPointerException naming that ID's resource, and no binding is built.
 */
package editprofile

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileNameBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput
import android.widget.LinearLayout
import android.widget.ProgressBar
import views.ViewFinder

object EditProfileNameBindingFactory : (View) -> FragmentSettingsEditProfileNameBinding {
    override operator fun invoke(p1: View): FragmentSettingsEditProfileNameBinding {
        val view: View = p1
        // Each view is cast to the type the binding expects, so a view of the wrong type fails
        // with ClassCastException rather than the missing-view message.
        val button: EventActionButton? = ViewFinder.findChildViewById(2131362062, view) as EventActionButton?
        if (button != null) {
            val linearLayout: LinearLayout? = ViewFinder.findChildViewById(2131362257, view) as LinearLayout?
            if (linearLayout != null) {
                val input: EventInput? = ViewFinder.findChildViewById(2131362522, view) as EventInput?
                if (input != null) {
                    val input0: EventInput? = ViewFinder.findChildViewById(2131362753, view) as EventInput?
                    if (input0 != null) {
                        val bar: ProgressBar? = ViewFinder.findChildViewById(2131362774, view) as ProgressBar?
                        if (bar != null) {
                            val button0: EventButton? = ViewFinder.findChildViewById(2131363152, view) as EventButton?
                            if (button0 != null) {
                                // The constructor's argument order differs from the lookup order:
                                // root, layout, progress bar, action button, button, then the two
                                // inputs.
                                return FragmentSettingsEditProfileNameBinding(view as LinearLayout, linearLayout, bar, button, button0, input, input0)
                            }
                            // Resource names are resolved only on failure, for the message, and
                            // the innermost throw belongs to the last lookup.
                            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363152))
                        }
                        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362774))
                    }
                    throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362753))
                }
                throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362522))
            }
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362257))
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362062))
    }

}
