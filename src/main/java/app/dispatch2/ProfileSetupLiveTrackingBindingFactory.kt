/*
 * Builds the live-tracking page binding from its root view, requesting action_container,
 * enable_live_tracking, info_list, icon, subtitle and title from B4.i_2.p in that order. Only the
 * first two are kept; the other four are checked for presence and dropped. A null at any step
 * throws NullPointerException naming the id that failed.
 */
package app.dispatch2

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupLiveTrackingBinding

object ProfileSetupLiveTrackingBindingFactory :
    Function1<View, FragmentProfileSetupLiveTrackingBinding> {
    override fun invoke(v: View): FragmentProfileSetupLiveTrackingBinding {
        var id = R.id.action_container
        val actionContainer = B4.i_2.p(id, v) as ConstraintLayout?
        if (actionContainer != null) {
            id = R.id.enable_live_tracking
            val enableLiveTracking = B4.i_2.p(id, v) as EventButton?
            if (enableLiveTracking != null) {
                id = R.id.info_list
                if ((B4.i_2.p(id, v) as TextView?) != null) {
                    id = R.id.icon
                    if ((B4.i_2.p(id, v) as ImageView?) != null) {
                        // The root is cast before subtitle is checked, so a root that is not a
                        // ScrollView fails with ClassCastException even when subtitle or title is
                        // missing.
                        val root = v as ScrollView
                        id = R.id.subtitle
                        if ((B4.i_2.p(id, v) as TextView?) != null) {
                            id = R.id.title
                            if ((B4.i_2.p(id, v) as TextView?) != null) {
                                // The root ScrollView fills both the first and the last argument.
                                return FragmentProfileSetupLiveTrackingBinding(
                                    root,
                                    actionContainer,
                                    enableLiveTracking,
                                    root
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
