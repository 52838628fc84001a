/*
 * Looks up each required child of the participant detail layout by id, fails at once when one is
 * absent, and bundles the root view and the found views into a RelationLoaderLambda. Lookups run
 * in a fixed order, so an error always reports the first absent view in that order. Three views
 * are only checked for presence and type and are then dropped. The companion holds one shared
 * instance and the helper that raises the error.
 */
package app.participant

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import app.binding.RelationLoaderLambda
import app.views.ViewFinder
import com.github.lzyzsd.circleprogress.DonutProgress
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventProfileStateButton

/**
 * Implemented as a function type so that `BINDER` can be passed wherever a `(View) ->
 * RelationLoaderLambda` is expected.
 */
class ParticipantDetailBinder : (View) -> RelationLoaderLambda {
    override fun invoke(rootView: View): RelationLoaderLambda {
        // The pattern repeated below works as follows: `as X?` turns a null lookup into null, and
        // `?:` then raises the missing-view error. A view that exists but has another type throws
        // ClassCastException instead.
        val fragmentContainer = ViewFinder.findChildView(R.id.fragmentContainer, rootView) as FragmentContainerView?
            ?: rootView.missing(R.id.fragmentContainer)
        val descriptionView = ViewFinder.findChildView(R.id.descriptionView, rootView) as EventButton?
            ?: rootView.missing(R.id.descriptionView)
        val followTextView = ViewFinder.findChildView(R.id.followTextView, rootView) as EventProfileStateButton?
            ?: rootView.missing(R.id.followTextView)
        val avatarView = ViewFinder.findChildView(R.id.avatarView, rootView) as ImageView?
            ?: rootView.missing(R.id.avatarView)
        // Only required to be present; not kept in the binding.
        ViewFinder.findChildView(R.id.guideline13, rootView) as CardView? ?: rootView.missing(R.id.guideline13)
        val nameView = ViewFinder.findChildView(R.id.nameView, rootView) as TextView?
            ?: rootView.missing(R.id.nameView)
        val subtitleView = ViewFinder.findChildView(R.id.subtitleView, rootView) as TextView?
            ?: rootView.missing(R.id.subtitleView)
        val progressView = ViewFinder.findChildView(R.id.progressView, rootView) as DonutProgress?
            ?: rootView.missing(R.id.progressView)
        val progressCompose = ViewFinder.findChildView(R.id.progressCompose, rootView) as ComposeView?
            ?: rootView.missing(R.id.progressCompose)
        // The scroller is checked as a NestedScrollView but not passed on, so the binding gives no
        // access to it.
        ViewFinder.findChildView(R.id.scroller, rootView) as NestedScrollView? ?: rootView.missing(R.id.scroller)
        val share = ViewFinder.findChildView(R.id.share, rootView) as EventButton?
            ?: rootView.missing(R.id.share)
        val notifyMeTextView = ViewFinder.findChildView(R.id.notifyMeTextView, rootView) as CoordinatorLayout?
            ?: rootView.missing(R.id.notifyMeTextView)
        val bibView = ViewFinder.findChildView(R.id.bibView, rootView) as TextView?
            ?: rootView.missing(R.id.bibView)
        // The action bar must exist as a CardView but is not kept.
        ViewFinder.findChildView(R.id.actionBar, rootView) as CardView? ?: rootView.missing(R.id.actionBar)
        val closeButton = ViewFinder.findChildView(R.id.closeButton, rootView) as EventButton?
            ?: rootView.missing(R.id.closeButton)
        // Arguments are positional, so their order must match RelationLoaderLambda's constructor.
        // The root cast throws ClassCastException if the layout root is not a FrameLayout.
        return RelationLoaderLambda(
            rootView as FrameLayout,
            fragmentContainer,
            descriptionView,
            followTextView,
            avatarView,
            nameView,
            subtitleView,
            progressView,
            progressCompose,
            share,
            notifyMeTextView,
            bibView,
            closeButton,
        )
    }

    internal companion object {
        /**
         * A single reusable instance; `invoke` keeps no state between calls, so sharing it is
         * fine.
         */
        val BINDER: (View) -> RelationLoaderLambda = ParticipantDetailBinder()
        /**
         * Returning `Nothing` lets this sit on the right of `?:` while each looked-up value stays
         * non-null. The message names the id via `getResourceName`, for example "pkg:id/nameView".
         */
        private fun View.missing(viewId: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(viewId)}")
    }
}
