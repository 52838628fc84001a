/*
 * Routes ViewPager2 page events to one of several screens, picked by an integer kind fixed at
 * construction, with target holding the object that kind acts on. Every callback switches on kind
 * and casts target to that kind's type, so a mismatched pair fails with ClassCastException on the
 * first event rather than at construction. Kind 2 fans out: target is a list of further callbacks,
 * and each event goes to them in list order. Only kinds 2 and 4 react to scrolling, and only kinds
 * 1 and 2 react to scroll-state changes; all other kinds ignore those events.
 */
package app.race.ui

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.pager.PagerLifecycleUpdater
import app.widget.ItemSmoothScroller
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import java.util.ArrayList
import java.util.ConcurrentModificationException
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class PageChangeListener : ViewPager2.OnPageChangeCallback {
    /**
     * Wraps a page indicator as kind 4, so both page selection and scroll offsets are forwarded to
     * it.
     */
    constructor(indicator: IndefinitePagerIndicator) : super() {
        target = indicator
        kind = 4
    }

    /**
     * Builds the fan-out form, kind 2, around an empty list sized for three callbacks; while the
     * list stays empty, events reach no one.
     */
    constructor() : super() {
        target = ArrayList<ViewPager2.OnPageChangeCallback>(3)
        kind = 2
    }

    /**
     * General form: target must have the type that kind is cast to in the callbacks below, and any
     * kind outside 0 to 7 falls into the selfie branch, so it needs a SelfieFragment.
     */
    constructor(
        kind: Int, target: Any
    ) : super() {
        this.kind = kind
        this.target = target
    }

    private val kind: Int

    private val target: Any


    override fun onPageSelected(position: Int) {
        when (kind) {
            // The selfie button shows only on page 1, and the page index is also written to
            // refreshTrigger on every selection.
            0 -> {
                val fragment = this.target as ShareResultFragment
                fragment.binding.selfieButton.isVisible = position == 1
                val timingsForm = fragment.viewModel
                timingsForm.refreshTrigger.value = position
            }
            1 -> {
                val lifecycleUpdater = this.target as PagerLifecycleUpdater
                lifecycleUpdater.updateMaxLifecycle(false)
            }
            // If a callback adds or removes entries while this loop runs, the iterator throws
            // ConcurrentModificationException, which is rethrown as IllegalStateException with the
            // cause kept.
            2 -> try {
                @Suppress("UNCHECKED_CAST")
                val callbacks = this.target as ArrayList<ViewPager2.OnPageChangeCallback>
                val iterator = callbacks.iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            // Acts only while the participant pager is VISIBLE (0). A position past the end of the
            // adapter's current list, or an item with no participant, selects id -1.
            3 -> if ((this.target as TrackingMapFragment).binding.participantPager.visibility == 0) {
                val trackingMapFragment = this.target as TrackingMapFragment
                val participants = trackingMapFragment.participantAdapter.currentList
                val item = participants.getOrNull(position)
                val participantId = item?.participant?.id ?: -1L
                trackingMapFragment.viewModel.selectParticipant(participantId)
            }
            4 -> (this.target as IndefinitePagerIndicator).c(position)
            5 -> if ((this.target as RaceReplayFullScreenFragment).binding.participantPagerContainer.visibility == 0) {
                (this.target as RaceReplayFullScreenFragment).replayViewModel.selectPassing(position)
            }
            6 -> (this.target as AnonymousProfileFragment).binding.pageIndicator.setSelection(position)
            7 -> (this.target as ProfileSetupFragment).viewModel.setPage(position)
            else -> {
                // Default branch for kind 8 and any other unmatched value. It stores the new
                // page's overlay in the view model, then moves the list highlight: going from 2 to
                // 5 sets selectedPosition to 5 and redraws rows 2 and 5, while choosing the page
                // already selected redraws nothing.
                val fragment = this.target as SelfieFragment
                fragment.viewModel.selectedOverlay = fragment.overlayPagerAdapter.getItem(position) as SelfieOverlay
                val overlayAdapter = fragment.overlayAdapter
                val i = overlayAdapter.selectedPosition
                if (position != i) {
                    overlayAdapter.selectedPosition = position
                    overlayAdapter.notifyItemChanged(i)
                    overlayAdapter.notifyItemChanged(position)
                }
                // The smooth scroll of the overlay list toward the selected page is skipped while
                // the list has no layout manager.
                val layoutManager = fragment.binding.overlayList.layoutManager
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(
                        ItemSmoothScroller(
                            fragment.requireContext(),
                            0
                        ).apply { targetPosition = position })
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        when (kind) {
            // Same fan-out and the same error wrapping as in onPageSelected.
            2 -> try {
                @Suppress("UNCHECKED_CAST")
                val callbacks = this.target as ArrayList<ViewPager2.OnPageChangeCallback>
                val iterator = callbacks.iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPageScrolled(
                        position, positionOffset, positionOffsetPixels
                    )
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            4 -> (this.target as IndefinitePagerIndicator).a(positionOffset, position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            // Kind 1 refreshes the max lifecycle both on selection and on every scroll-state
            // change, passing false each time.
            1 -> {
                val lifecycleUpdater = this.target as PagerLifecycleUpdater
                lifecycleUpdater.updateMaxLifecycle(false)
            }
            2 -> try {
                @Suppress("UNCHECKED_CAST")
                val callbacks = this.target as ArrayList<ViewPager2.OnPageChangeCallback>
                val iterator = callbacks.iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }
}
