/*
 * Builds the privacy page binding from its root view, requesting action_container, info_list,
 * icon, enable_privacy, maybe_later and title from B4.i_2.p in that order and stopping at the
 * first null. info_list, icon and title are checked for presence but not kept, and the root
 * ScrollView is passed as both the first and the last argument.
 */
package app.dispatch2

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupPrivacyBinding

object ProfileSetupPrivacyBindingFactory : Function1<View, FragmentProfileSetupPrivacyBinding> {
    override fun invoke(v: View): FragmentProfileSetupPrivacyBinding {
        // id tracks the current lookup so the throw below names it; a missing maybe_later leaves
        // id at R.id.maybe_later.
        var id = R.id.action_container
        val actionContainer = B4.i_2.p(id, v) as ConstraintLayout?
        if (actionContainer != null) {
            id = R.id.info_list
            if ((B4.i_2.p(id, v) as TextView?) != null) {
                id = R.id.icon
                if ((B4.i_2.p(id, v) as ImageView?) != null) {
                    id = R.id.enable_privacy
                    val enablePrivacy = B4.i_2.p(id, v) as EventButton?
                    if (enablePrivacy != null) {
                        id = R.id.maybe_later
                        val maybeLater = B4.i_2.p(id, v) as EventButton?
                        if (maybeLater != null) {
                            // The cast comes before the title check, so a root of another type
                            // throws ClassCastException even when title is missing.
                            val root = v as ScrollView
                            id = R.id.title
                            if ((B4.i_2.p(id, v) as TextView?) != null) {
                                return FragmentProfileSetupPrivacyBinding(
                                    root, actionContainer, enablePrivacy, maybeLater, root
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                v.resources.getResourceName(id)
            )
        )
    }
}
