/*
 * Builds the create-profile binding from an inflated root view by looking up each required child
 * by ID, in order. The first absent view stops binding with an exception. The binding keeps the
 * root ScrollView, a ConstraintLayout and an EventButton.
 */
package app.screens

import android.view.View
import nu.veldezo.event_core.databinding.FragmentOnboardingCreateProfileBinding
import views.ViewFinder

object OnboardingCreateProfileBinder : (View) -> FragmentOnboardingCreateProfileBinding {

        override fun invoke(p1: View): FragmentOnboardingCreateProfileBinding {
            // The error message names the missing view's resource, read from the root's resources.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(id))

            val id_barrier = 2131362257
            var id_barrier2 = id_barrier
            // A view that is present but of another type throws ClassCastException, not the
            // missing-view error.
            val targetView = ViewFinder.findChildView(id_barrier2, p1) as androidx.constraintlayout.widget.ConstraintLayout? ?: missing(id_barrier2)
            id_barrier2 = 2131362262
            val targetView1 = ViewFinder.findChildView(id_barrier2, p1) as nu.veldezo.event_core.components.EventButton? ?: missing(id_barrier2)
            // The following views must be present, but the binding does not keep them.
            id_barrier2 = 2131362315
            val targetView2 = ViewFinder.findChildView(id_barrier2, p1) as android.widget.TextView? ?: missing(id_barrier2)
            id_barrier2 = 2131362685
            val targetView3 = ViewFinder.findChildView(id_barrier2, p1) as android.widget.ImageView? ?: missing(id_barrier2)
            // The root itself must be a ScrollView.
            val rootView = p1 as android.widget.ScrollView
            id_barrier2 = 2131363408
            val targetView4 = ViewFinder.findChildView(id_barrier2, p1) as android.widget.TextView? ?: missing(id_barrier2)
            id_barrier2 = 2131363517
            val targetView5 = ViewFinder.findChildView(id_barrier2, p1) as android.widget.TextView? ?: missing(id_barrier2)
            // The root is passed in two argument positions.
            return FragmentOnboardingCreateProfileBinding(rootView, targetView, targetView1, rootView)
        }
    }
