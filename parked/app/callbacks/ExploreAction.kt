/*
 * Dispatches every explore-screen callback through one Function1 class. The index given at
 * construction picks a branch in invoke, and that branch casts the untyped argument to the type it
 * expects. Click branches (race, shortcut, featured item, header component) send an AnalyticsEvent
 * through the view model's analytics sender. They then either pass directions and the fragment's
 * nav controller to c_2.z, or open a URL. Data branches push lists, flags or contact info into the
 * fragment's adapters and switch the matching views between VISIBLE and GONE, and index 11
 * detaches adapters and listeners from a binding. An argument of the wrong type throws
 * ClassCastException at the cast.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.camera.core.c_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsParams
import app.bindings.ListItemSocialLinkBinding
import app.databinding.FragmentExploreBinding
import app.dispatch.AnalyticsEvent
import app.featured.FeaturedDirections
import app.interactors.ProgressInteractorImpl
import app.links.UrlLauncher
import event.state.EventState

import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * Callbacks of the explore screen; [index] selects which one this instance handles.
 */
class ExploreAction(val fragment: ExploreFragment, val index: Int) : Function1<Any?, Unit> {

@Suppress("UNCHECKED_CAST")
override operator fun invoke(p1: Any?) {
    // Indices 0 to 11 each have their own branch; any other index, negative ones included, reaches
    // else and is handled as a header-component click.
    when (index) {
        0 -> {
            val isUnread = p1 as Boolean
            // The indicator shows only when the flag is true; hiding uses INVISIBLE, so it keeps
            // its layout space, unlike the GONE used by the other branches.
            fragment.getBinding14().unreadIndicator.visibility = if (!isUnread) View.INVISIBLE else View.VISIBLE
        }

        1 -> {
            val race = p1 as Race
            val viewModel = fragment.getViewModel()
            val title = race.title
            val analytics = viewModel.analytics
            val raceId = race.id
            // The event carries the race title, the constant 3 and the race id, and it is sent
            // before TimetableDirections with the same id is handed to c_2.z.
            analytics.sender.send(AnalyticsEvent("explore_click_timetable", AnalyticsParams(title, 3, raceId)))
            c_2.z(fragment.getNavController(), TimetableDirections(raceId))
        }

        2 -> {
            val shortcut = p1 as ListShortcut
            val type = shortcut.type
            // A direct_url shortcut skips both directions and analytics and only opens its url.
            if (type == "direct_url") {
                UrlLauncher.open(fragment, shortcut.url)
            } else {
                val directions = shortcut.directions()
                // When directions() returns null, nothing at all happens, not even the analytics
                // event.
                if (directions != null) {
                    // Only these four types send an event; a shortcut of any other type that has
                    // directions still reaches c_2.z, just without an event.
                    when (type) {
                        "custom" -> fragment.getViewModel().analytics.sender.send(AnalyticsEvent("explore_click_shortcut_custom", AnalyticsParams(shortcut.title, shortcut.value, null)))
                        "selfie" -> fragment.getViewModel().analytics.sender.send(AnalyticsEvent("explore_click_shortcut_selfie", AnalyticsParams(null, 3)))
                        "program" -> fragment.getViewModel().analytics.sender.send(AnalyticsEvent("explore_click_shortcut_program", AnalyticsParams(null, 3)))
                        "contact" -> fragment.getViewModel().analytics.sender.send(AnalyticsEvent("explore_click_shortcut_contact", AnalyticsParams(null, 3)))
                    }
                    c_2.z(fragment.getNavController(), directions)
                }
            }
        }

        3 -> {
            val featured = p1 as ListUpdate.Featured
            fragment.getViewModel().analytics.sender.send(AnalyticsEvent("explore_click_featured", AnalyticsParams(null, 3)))
            val navController = fragment.getNavController()
            val featuredId = featured.id
            c_2.z(navController, FeaturedDirections(featuredId))
        }

        4 -> {
            val button = p1 as EventActionButton
            fragment.getViewModel().analytics.sender.send(AnalyticsEvent("explore_click_following", AnalyticsParams(null, 3)))
            // Runs when the button is handed over, not on a tap: the following event is sent now,
            // the button is tinted with the primary colour, and its click listener is replaced by
            // ExploreClickListener index 1.
            button.imageTintList = EventState.getPrimaryColorStateList()
            button.setOnClickListener(ExploreClickListener(fragment, 1))
        }

        5 -> {
            val isRefreshing = p1 as Boolean
            fragment.getBinding14().swipeRefresh.setRefreshing(isRefreshing)
        }

        6 -> {
            val component = p1 as ExploreHeaderComponent
            // The single header component is wrapped in a one-item list so that the list adapter
            // can take it.
            fragment.highlightsAdapter.submitList(ProgressInteractorImpl.listOf(component))
        }

        7 -> {
            val races = p1 as List<Race>
            fragment.eventsAdapter.submitList(races)
            // The header and the card both become GONE on an empty list, so no space is left for
            // an empty race section.
            fragment.getBinding14().raceHeader.visibility = if (!races.isEmpty()) View.VISIBLE else View.GONE
            fragment.getBinding14().raceCard.visibility = if (!races.isEmpty()) View.VISIBLE else View.GONE
        }

        8 -> {
            // The element type is never read here; only the size matters, and it picks the layout
            // manager.
            val items = p1 as List<Nothing>
            val size = items.size
            val decoration = fragment.itemDecoration
            // The previous decoration is removed first; without this, each call would add one more
            // decoration and the item offsets would accumulate.
            if (decoration != null) {
                fragment.getBinding14().followingRecycler.removeItemDecoration(decoration)
            }
            // More than two items are laid out in a horizontal grid of two rows.
            if (size > 2) {
                val recycler = fragment.getBinding14().followingRecycler
                recycler.layoutManager = GridLayoutManager(fragment.requireContext(), 2, RecyclerView.HORIZONTAL, false)
                fragment.itemDecoration = TrackingViewModel(fragment, 0)
            } else {
                val recycler = fragment.getBinding14().followingRecycler
                recycler.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
                fragment.itemDecoration = TrackingViewModel(fragment, 1)
            }
            val newDecoration = fragment.itemDecoration
            if (newDecoration != null) {
                fragment.getBinding14().followingRecycler.addItemDecoration(newDecoration)
            }

            fragment.followingAdapter.submitList(items)
            // The recycler and its header are both hidden on an empty list, so the section takes
            // no space.
            fragment.getBinding14().followingRecycler.visibility = if (!items.isEmpty()) View.VISIBLE else View.GONE
            fragment.getBinding14().followingHeader.visibility = if (!items.isEmpty()) View.VISIBLE else View.GONE
        }

        9 -> {
            val featuredList = p1 as List<ListUpdate.Featured>
            fragment.sectionsAdapter.submitList(featuredList)
            fragment.getBinding14().featuredRecycler.visibility = if (!featuredList.isEmpty()) View.VISIBLE else View.GONE
            fragment.getBinding14().featuredHeader.visibility = if (!featuredList.isEmpty()) View.VISIBLE else View.GONE
        }

        10 -> {
            val info = p1 as ContactInfo?
            fragment.getBinding14().socialLinksContainer.removeAllViews()
            // Null info or a null socialLinks list adds no rows.
            info?.socialLinks?.let {
                it.forEachIndexed { index, socialLink ->
                    val binding = ListItemSocialLinkBinding.inflate(fragment.layoutInflater, fragment.getBinding14().socialLinksContainer)
                    // A link without an icon falls back to Icon.GENERAL_SOCIAL.
                    val imageResId = (socialLink.icon ?: Icon.GENERAL_SOCIAL).getImageRes()
                    val icon = binding.icon as ImageView
                    icon.setImageResource(imageResId)
                    val primaryColorStateList = EventState.getPrimaryColorStateList()
                    icon.imageTintList = primaryColorStateList
                    (binding.title as TextView).text = socialLink.title
                    // The divider separates rows, so the last row has none: with three links, rows
                    // 0 and 1 show it and row 2 hides it.
                    binding.divider.visibility = if (index != it.lastIndex) View.VISIBLE else View.GONE
                    (binding.container as RelativeLayout).setOnClickListener(
                        ActionClickListener(
                            fragment,
                            0,
                            socialLink
                        )
                    )
                }
            }
            // The card and its header become visible only for a non-empty link list; null info, a
            // null list or an empty list hides both.
            fragment.getBinding14().contactCard.visibility = if (info?.socialLinks?.isEmpty() == true || info?.socialLinks == null) View.GONE else View.VISIBLE
            fragment.getBinding14().socialLinksHeader.visibility = if (info?.socialLinks?.isEmpty() == true || info?.socialLinks == null) View.GONE else View.VISIBLE
        }

        11 -> {
            val binding = p1 as FragmentExploreBinding
            // Teardown for a binding: releases the action button for this fragment, detaches all
            // four recycler adapters and clears the refresh listener, so these views stop
            // referencing them.
            binding.actionButton.release(fragment)
            binding.raceRecycler.adapter = null
            binding.featuredRecycler.adapter = null
            binding.followingRecycler.adapter = null
            binding.headerRecycler.adapter = null
            binding.swipeRefresh.setOnRefreshListener(null)
        }

        else -> {
            val component = p1 as ExploreHeaderComponent
            val action = component.action()
            // Only LIVE_TRACKING actions are logged; every other action goes to directions or a
            // URL without an event.
            if (action == ButtonAction.LIVE_TRACKING) {
                fragment.getViewModel().analytics.sender.send(AnalyticsEvent("explore_click_live_tracking", AnalyticsParams(null, 3)))
            }
            val directions = action?.getDirections()
            // When the action is null or yields no directions, the component's url is opened
            // instead.
            if (directions != null) {
                c_2.z(fragment.getNavController(), directions)
            } else {
                UrlLauncher.open(fragment, component.url())
            }
        }
    }
}

}
