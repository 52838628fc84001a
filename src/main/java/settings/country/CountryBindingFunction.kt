/*
 * Builds a FragmentSettingsEditProfileCountryBinding from an already inflated root view. It looks
 * up the back button, container, input, loader and save button by id, in that order. If one is
 * missing, it throws NullPointerException naming the resource of the first missing view, so a
 * layout that drops or renames one fails at bind time. The root itself must be a LinearLayout, or
 * the final cast throws. BINDER is a shared instance that can be passed wherever a function from
 * view to binding is expected.
 */
package settings.country

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileCountryBinding

public class CountryBindingFunction : (Any?) -> Any {
    public override fun invoke(p0: Any?): Any {
        // A null or non-View argument makes this cast throw.
        val view: View = p0 as View
        // i holds the id currently being looked up, so each error message can name the view that
        // was not found.
        var i: Int = R.id.back_button
        val eventActionButton: EventActionButton? = view.findViewById(i)
        if(eventActionButton == null) {
            // getResourceName returns the full name in the form package:type/entry, for example
            // ending in id/back_button.
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources()
                .getResourceName(i)))
        } else {
            i = R.id.container
            val linearLayout: LinearLayout? = view.findViewById(i)
            if(linearLayout == null) {
                throw NullPointerException("Missing required view with ID: ".plus(view.getResources()
                    .getResourceName(i)))
            } else {
                i = R.id.input
                val eventInput: EventInput? = view.findViewById(i)
                if(eventInput == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources()
                        .getResourceName(i)))
                } else {
                    i = R.id.loader
                    val progressBar: ProgressBar? = view.findViewById(i)
                    if(progressBar == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(view.getResources()
                            .getResourceName(i)))
                    } else {
                        i = R.id.save_button
                        val eventButton: EventButton? = view.findViewById(i)
                        if(eventButton == null) {
                            throw NullPointerException("Missing required view with ID: ".plus(view.getResources()
                                .getResourceName(i)))
                        } else {
                            // Casting the root to LinearLayout throws ClassCastException if the
                            // layout's root element changes type.
                            return FragmentSettingsEditProfileCountryBinding(view as LinearLayout,
                                eventActionButton, linearLayout, eventInput, progressBar, eventButton)
                        }
                    }
                }
            }
        }
    }

    public companion object {
        /**
         * The class holds no state, so this one instance can be shared by every caller.
         */
        public val BINDER: CountryBindingFunction = CountryBindingFunction()
    }
}
