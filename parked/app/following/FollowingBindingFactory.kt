/*
 * Turns the inflated root of the following screen into a FragmentFollowingBinding by looking up
 * eight child views by numeric ID, in a fixed order, and checking each one before the next. The
 * checks are nested, so the first missing ID ends the work with a NullPointerException naming that
 * ID's resource, and later IDs are never looked up. One found view is wrapped into its own
 * EventToggleBinding instead of being stored as is, and the root itself must be a
 * CoordinatorLayout.
 */
package app.following

import B4.i_2
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import db.EventToggleBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentFollowingBinding

class FollowingBindingFactory {
    companion object {
        @JvmField
        val BINDING: (View) -> FragmentFollowingBinding = { view ->
            val eventButton = i_2.p(2131362014, view) as EventActionButton?
            if (eventButton != null) {
                // A cast to a nullable type lets a null lookup through to the check below, but it
                // throws ClassCastException if the found view has another type.
                val appBarLayout = i_2.p(2131362036, view) as AppBarLayout?
                if (appBarLayout != null) {
                    val eventActionButton = i_2.p(2131362197, view) as EventActionButton?
                    if (eventActionButton != null) {
                        // This view keeps the plain View type because it goes whole to
                        // EventToggleBinding.bind.
                        val findViewById = i_2.p(2131362405, view)
                        if (findViewById != null) {
                            val eventToggleBinding = EventToggleBinding.bind(findViewById)
                            val recyclerView = i_2.p(2131363118, view) as RecyclerView?
                            if (recyclerView != null) {
                                val eventActionButton2 = i_2.p(2131363162, view) as EventActionButton?
                                if (eventActionButton2 != null) {
                                    val frameLayout = i_2.p(2131363169, view) as FrameLayout?
                                    if (frameLayout != null) {
                                        val eventSwipeRefreshLayout = i_2.p(2131363424, view) as EventSwipeRefreshLayout?
                                        if (eventSwipeRefreshLayout != null) {
                                            // The arguments follow the lookup order. Three of them
                                            // are EventActionButton, so swapping those would still
                                            // compile and bind the wrong buttons. The root cast
                                            // runs only after every child is found.
                                            FragmentFollowingBinding(
                                                view as CoordinatorLayout,
                                                eventButton,
                                                appBarLayout,
                                                eventActionButton,
                                                eventToggleBinding,
                                                recyclerView,
                                                eventActionButton2,
                                                frameLayout,
                                                eventSwipeRefreshLayout
                                            )
                                        } else {
                                            // Each else branch reports the ID checked by its own
                                            // if. getResourceName turns that ID into the
                                            // resource's full name for the message.
                                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363424))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363169))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363162))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363118))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362405))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362197))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362036))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362014))
            }
        }
    }
}
