/*
 * Builds the notifications-page binding from its root view by requesting each required child id in
 * turn from B4.i_2.p and stopping at the first null, which becomes a NullPointerException naming
 * that id's resource. The two toggle children are requested from the toggles view rather than the
 * root, each wrapped in ProgressBinding and combined with toggles into an EventToggleBinding.
 */
package app.dispatch2

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import db.EventToggleBinding
import db.ProgressBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding

object ProfileSetupNotificationsBindingFactory :
    Function1<View, FragmentProfileSetupNotificationsBinding> {
    override fun invoke(v: View): FragmentProfileSetupNotificationsBinding {
        // id is reassigned before each lookup, so when one returns null the final throw names the
        // id that failed; a null title leaves id at R.id.title.
        var id = R.id.action_container
        val actionContainer = B4.i_2.p(id, v) as ConstraintLayout?
        if (actionContainer != null) {
            id = R.id.continue_action
            val continueAction = B4.i_2.p(id, v) as EventButton?
            if (continueAction != null) {
                id = R.id.title
                val title = B4.i_2.p(id, v) as TextView?
                if (title != null) {
                    id = R.id.toggles
                    val toggles = B4.i_2.p(id, v)
                    if (toggles != null) {
                        // Nested ids use toggleId, and their error message is built from
                        // toggles.resources, because these lookups run against toggles.
                        var toggleId = R.id.participant_assignments
                        val participantAssignments = B4.i_2.p(toggleId, toggles)
                        if (participantAssignments != null) {
                            val participantAssignmentsBinding =
                                ProgressBinding.bind(participantAssignments)
                            toggleId = R.id.partner_assignments
                            val partnerAssignments = B4.i_2.p(toggleId, toggles)
                            if (partnerAssignments != null) {
                                val partnerAssignmentsBinding =
                                    ProgressBinding.bind(partnerAssignments)
                                val toggleBinding = EventToggleBinding(
                                    toggles as LinearLayout, participantAssignmentsBinding,
                                    partnerAssignmentsBinding, 10
                                )
                                // The root must be a ScrollView; any other type throws
                                // ClassCastException here even after every child was found.
                                return FragmentProfileSetupNotificationsBinding(
                                    v as ScrollView, actionContainer, continueAction, title,
                                    toggleBinding
                                )
                            }
                        }
                        // Reached when either toggle child is missing; toggleId holds
                        // partner_assignments only if participant_assignments was found.
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                toggles.resources.getResourceName(toggleId)
                            )
                        )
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
