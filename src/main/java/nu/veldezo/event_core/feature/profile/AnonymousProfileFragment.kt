/*
 * Shows the signed-out profile as a swipeable tour in which a ViewPager2 shows one page per
 * TourItem value and a dot indicator follows the current page through a page-change callback. The
 * skip and next buttons only move the pager, so the indicator also follows them through that
 * callback.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.profile.ProfileViewModel
import color.pressedColorStateList
import dagger.hilt.android.AndroidEntryPoint
import event.state.EventState
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileAnonymousBinding
import nu.veldezo.event_core.feature.profile.tour.TourItem
import renratec.SimpleHolderAdapter
import viewbinding.viewBinding

@AndroidEntryPoint
class AnonymousProfileFragment : Hilt_AnonymousProfileFragment() {

    private val binding by viewBinding(FragmentProfileAnonymousBinding::bind) { it.introPager.adapter = null }
    /**
     * Scoped to the parent fragment, so every fragment under the same parent gets this same
     * ProfileViewModel instance.
     */
    private val viewModel by viewModels<ProfileViewModel>(ownerProducer = { requireParentFragment() })

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Reads binding only when the callback fires, so it needs the view to still exist;
            // page positions match dot indices because the dot count is taken from the adapter's
            // item count.
            binding.dotIndicator.selection = position
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pad bottom inset for navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        // Track profile view
        viewModel.trackProfileView(false)

        // Setup back navigation
        binding.toolbar.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Setup skip
        with(binding.skip) {
            setTextColor(EventState.primaryColor.pressedColorStateList())
            // Jumps straight to the final page; with five TourItem values this sets page 4.
            setOnClickListener { binding.introPager.currentItem = TourItem.values().lastIndex }
        }

        // Setup next
        binding.next.setOnClickListener { binding.introPager.currentItem = binding.introPager.currentItem + 1 }

        // Setup intro pager
        with(binding.introPager) {
            // Pages follow TourItem declaration order; ViewPager2 clamps currentItem to the last
            // index, so the next button stays put on the final page.
            adapter = SimpleHolderAdapter<TourItem>().apply {
                items.clear()
                items.addAll(TourItem.values().toMutableList())
                notifyItemRangeChanged(0, items.size)
            }
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Setup indicator
        with(binding.dotIndicator) {
            selectedColor = EventState.primaryColor
            unselectedColor = requireContext().getColor(R.color.white_30)
            // Runs after the adapter is attached so the dot count equals the page count; with no
            // adapter it falls back to zero dots.
            count = binding.introPager.adapter?.itemCount ?: 0
        }
    }

}
