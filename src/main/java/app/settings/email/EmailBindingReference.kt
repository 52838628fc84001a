/*
 * Builds the email edit-profile binding from an inflated view. It fetches each required child with
 * i_2.p in a fixed order and casts it to its nullable view type, and the root itself is cast to
 * LinearLayout. When any lookup returns null, the chain stops and a NullPointerException names the
 * resource of the id that failed.
 */
package app.settings.email

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import B4.i_2
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileEmailBinding

object EmailBindingReference : (View) -> FragmentSettingsEditProfileEmailBinding {
    override fun invoke(view: View): FragmentSettingsEditProfileEmailBinding {
        // Id of the view that is currently looked up, reported when it is missing
        var id = 2131362062
        val actionButton = i_2.p(2131362062, view) as EventActionButton?
        if (actionButton != null) {
            // id is set before each lookup so that the error below reports the child that was
            // actually missing, not an earlier one that was found.
            id = 2131362257
            val container = i_2.p(2131362257, view) as LinearLayout?
            if (container != null) {
                id = 2131362394
                val emailInput = i_2.p(2131362394, view) as EventInput?
                if (emailInput != null) {
                    id = 2131362774
                    val loader = i_2.p(2131362774, view) as ProgressBar?
                    if (loader != null) {
                        id = 2131363152
                        val saveButton = i_2.p(2131363152, view) as EventButton?
                        if (saveButton != null) {
                            return FragmentSettingsEditProfileEmailBinding(
                                view as LinearLayout,
                                actionButton,
                                container,
                                emailInput,
                                loader,
                                saveButton
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held at that
        // moment into the readable name used in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
