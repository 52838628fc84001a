/*
 * Builds the onboarding role view binding from an inflated root view by looking up its four
 * required children by ID. Each lookup runs in turn, and the first missing view stops the build
 * with a NullPointerException naming the resource, so the later views are never searched. Once all
 * four are found, the root and three children go into FragmentOnboardingRoleBinding, with the role
 * view wrapped by its own nested binding.
 */
package app.viewmodel.factory

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import db.RoleSelectionBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentOnboardingRoleBinding
import views.ViewLookup

object OnboardingRoleBinder : (@JvmSuppressWildcards View) -> FragmentOnboardingRoleBinding {
    override fun invoke(p1: View): FragmentOnboardingRoleBinding {
        val id: Int
        id = R.id.cl_role_participant
        val clRoleParticipant: ConstraintLayout? = ViewLookup.findChildViewById(id, p1)

        if (clRoleParticipant == null) {
            // getResourceName gives the full resource name for the error text, so a layout that
            // drops this ID is reported by name.
            val missingId: String = p1.getResources().getResourceName(id)

            throw NullPointerException("Missing required view with ID: " + missingId)
        } else {
            val id_1: Int = R.id.next_button

            val nextButton: EventButton? = ViewLookup.findChildViewById(id_1, p1)

            if (nextButton == null) {
                val missingId_1: String = p1.getResources().getResourceName(id_1)

                throw NullPointerException("Missing required view with ID: " + missingId_1)
            } else {
                val id_2: Int = R.id.role_title

                val roleTitle: TextView? = ViewLookup.findChildViewById(id_2, p1)

                if (roleTitle == null) {
                    val missingId_2: String = p1.getResources().getResourceName(id_2)

                    throw NullPointerException("Missing required view with ID: " + missingId_2)
                } else {
                    val id_3: Int = R.id.role_view

                    val roleView: View? = ViewLookup.findChildViewById(id_3, p1)

                    if (roleView == null) {
                        val missingId_3: String = p1.getResources().getResourceName(id_3)

                        throw NullPointerException("Missing required view with ID: " + missingId_3)
                    } else {
                        // The root must be a ScrollView or this cast throws ClassCastException;
                        // the role view is bound separately by RoleSelectionBinding.bindRoles.
                        return FragmentOnboardingRoleBinding(
                            p1 as ScrollView,
                            clRoleParticipant,
                            nextButton,
                            RoleSelectionBinding.bindRoles(roleView)
                        )
                    }
                }
            }
        }
    }
}
