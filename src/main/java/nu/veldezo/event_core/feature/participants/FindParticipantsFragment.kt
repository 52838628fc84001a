/*
 * Shows a screen with a race list and a paged participant list, with pull-to-refresh and buttons
 * to search, open the pin-code screen and go back. onViewCreated attaches every listener first and
 * then subscribes to the view model's LiveData, so list contents, the icon and the refresh spinner
 * are all driven by those observers. Participant updates published on the activity-scoped
 * StartupViewModel are pushed into the paged adapter. Both adapters are fragment fields, so the
 * same instances are reattached each time the view is recreated.
 */
package nu.veldezo.event_core.feature.participants

import app.dispatch.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.viewBinding
import kotlinx.coroutines.launch
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import participants.ParticipantAdapter
import participants.ParticipantsHandler
import participants.ParticipantsClickListener
import participants.ParticipantsViewModel
import participants.RaceAdapter
import app.startup.StartupViewModel
import event.state.EventState
import app.analytics.AnalyticsParams

@AndroidEntryPoint
class FindParticipantsFragment : Hilt_FindParticipantsFragment() {

    /**
     * The trailing lambda nulls both lists' adapters, because the adapters are fragment fields
     * that live longer than any one view.
     */
    val binding by viewBinding(FragmentFindParticipantsBinding::bind) { it.scroll.adapter = null; it.recycler.adapter = null }
    val viewModel: ParticipantsViewModel by viewModels()
    private val sharedViewModel: StartupViewModel by activityViewModels()

    /** The navigation, looked up on first use; the participants callbacks read it. */
    val navigationArgs = lazyNavController()
    val navController by navigationArgs

    val participantAdapter: RaceAdapter = RaceAdapter(ParticipantsHandler(this, 5))
    /**
     * While an item is being swiped, pull-to-refresh is switched off and then restored when the
     * swipe ends.
     */
    val pagingAdapter: ParticipantAdapter = ParticipantAdapter(
        this,
        onParticipantClick = ParticipantsHandler(this, 1),
        onSwipeStart = { binding.swipeRefreshLayout.isEnabled = false },
        onSwipeEnd = { binding.swipeRefreshLayout.isEnabled = true }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs on every view creation, so returning to this screen from the back stack tracks the
        // view again.
        viewModel.analytics.sender.track(AnalyticsEvent("find_participants_view", AnalyticsParams()))

        // Pads the root by the system bar heights; returning the same insets leaves them for child
        // views as well.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.searchButton.setOnClickListener { navController.navigate(R.id.searchParticipantsFragment) }
        binding.list.layoutTransition.setAnimateParentHierarchy(false)
        binding.fab.apply {
            imageTintList = EventState.getPrimaryColorStateList()
            setOnClickListener {
                navController.navigate(R.id.followPinCodeFragment)
            }
        }
        binding.icon.imageTintList = EventState.getPrimaryColorStateList()
        binding.scrollToTopButton.setOnClickListener(ParticipantsClickListener(this, 0))
        binding.back.setOnClickListener { navController.popBackStack() }
        // If invalidatePager() returns true the spinner stops at once; otherwise it keeps spinning
        // until the participants observer below clears it.
        binding.swipeRefreshLayout.setOnRefreshListener { if (viewModel.invalidatePager()) binding.swipeRefreshLayout.isRefreshing = false }
        binding.recycler.apply {
            adapter = participantAdapter
        }
        binding.scroll.apply {
            // The FAB expands at either end of the list: at the very top canScrollVertically(-1)
            // is false, and at the bottom canScrollVertically(1) is false.
            setOnScrollChangeListener { _, _, _, _, _ -> binding.fab.isExpanded = !canScrollVertically(1) || !canScrollVertically(-1)
                // The scroll-to-top button shows once the list is scrolled past its first items.
                binding.scrollToTopButton.isVisible = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 2
            }
            adapter = pagingAdapter
        }

        viewModel.raceLiveData.observe(viewLifecycleOwner, Observer(ParticipantsHandler(this, 2)))

        viewModel.participants.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                pagingAdapter.submitData(it)
                // A null pagination counts as empty, so the icon is hidden until pagination has
                // entries.
                binding.icon.isVisible = viewModel.pagination?.isNotEmpty() == true
                // Ends any refresh started by the swipe listener once new data has been submitted.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        sharedViewModel.profileLiveData.observe(viewLifecycleOwner) {
            // The FAB, which opens the pin-code screen, shows only while a profile is loaded.
            binding.fab.isVisible = it != null
        }

        sharedViewModel.participantUpdates.observeEvent(viewLifecycleOwner) {
            // The update is marked consumed only when updateItem returns true; otherwise it stays
            // pending in the shared view model.
            if (pagingAdapter.updateItem(it)) {
                sharedViewModel.participantConsumed()
            }
        }
    }

}
