/*
 * Shows followed participants with swipe actions, add and scan-QR entry points, a share action and
 * an empty state. A swipe goes through SwipeCallback to onSwiped, which passes the position and
 * direction to the view model. SwipeCallback's second lambda redraws every row. participants fills
 * the adapter, filteredParticipants ends the refresh and toggles the empty state, and
 * profileUpdates scrolls to the top unless a refresh is running.
 */
package nu.veldezo.event_core.feature.following

import app.dispatch.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.following.FollowingViewModel
import kotlinx.coroutines.launch
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentFollowingBinding
import participants.ParticipantAdapter
import properties.EventProperties
import routing.navigateTo
import app.startup.StartupViewModel
import app.feature.compose.SwipeCallback
import event.state.EventState
import viewbinding.viewBinding

class FollowingFragment : Hilt_FollowingFragment() {

    /**
     * Clears the adapter from the list on release, so the view does not hold on to the
     * participantAdapter field.
     */
    private val binding by viewBinding(FragmentFollowingBinding::bind) { it.followingList.adapter = null }
    private val viewModel: FollowingViewModel by viewModels()
    private val sharedViewModel: StartupViewModel by activityViewModels()
    private val navController: NavController by lazyNavController()

    /**
     * Callback for swiping an item from the list
     */
    private val swipeCallback = SwipeCallback(::onSwiped) { participantAdapter.notifyDataSetChanged() }

    /**
     * swipeCallback's lambda refers to this adapter even though the adapter is declared later.
     * This works because the lambda runs only after both fields exist. Swipe hints are shown only
     * when no race is selected.
     */
    private val participantAdapter = ParticipantAdapter(
        this,
        showSwipeHints = EventState.isRaceSelected.not(),
        clickListener = { viewModel.onParticipantClicked(it) }
    )

    /**
     * viewHolder is ignored. Only the adapter position and the swipe direction reach the view
     * model.
     */
    private fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        viewModel.onParticipantSwiped(position, direction)
    }

    private fun onAddClick() {
        // The click is logged before navigating, so the event is recorded even if navigation
        // fails.
        viewModel.roleTracker.sender.track(AnalyticsEvent("following_click_add", EventProperties()))
        // navigation action id
        navigateTo(2131361896, navController)
    }

    private fun onScanQrClick() {
        viewModel.roleTracker.sender.track(AnalyticsEvent("following_click_scan_qr", EventProperties()))
        // navigation action id
        navigateTo(2131361897, navController)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.roleTracker.sender.track(AnalyticsEvent("following_view", EventProperties()))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The bottom system-bar inset becomes list padding, so the last rows can scroll clear
            // of the navigation bar.
            binding.followingList.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.addButton.setOnClickListener { onAddClick() }

        binding.scanButton.apply {
            imageTintList = EventState.getPrimaryColorStateList()
            // Scan and share show only while a race is selected. The add button has no such rule.
            visibility = if (EventState.isRaceSelected) View.VISIBLE else View.GONE
            setOnClickListener { onScanQrClick() }
        }

        binding.shareButton.apply {
            imageTintList = EventState.getPrimaryColorStateList()
            visibility = if (EventState.isRaceSelected) View.VISIBLE else View.GONE
            setOnClickListener { viewModel.shareFollowingCode() }
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.followingList.apply {
            // Attaching the helper is what routes swipe gestures on the list to swipeCallback.
            ItemTouchHelper(swipeCallback).attachToRecyclerView(this)
            adapter = participantAdapter
        }

        // The empty state's add and scan buttons follow the same race-selected rule, and its scan
        // button takes the primary colours.
        binding.emptyState.apply {
            addButton.visibility = if (EventState.isRaceSelected) View.VISIBLE else View.GONE
            scanButton.visibility = if (EventState.isRaceSelected) View.VISIBLE else View.GONE
            addButton.setOnClickListener { onAddClick() }
            scanButton.setIconTint(EventState.getPrimaryColorStateList())
            scanButton.setTextColor(EventState.primaryTextColor)
            scanButton.setOnClickListener { onScanQrClick() }
        }

        viewModel.apply {
            // This coroutine is tied to the view model, not to the view, so it runs on every view
            // creation and is not cancelled when the view is destroyed.
            viewModelScope.launch {
                refresh()
            }
        }

        viewModel.participants.observe(viewLifecycleOwner) {
            participantAdapter.submitList(it)
        }

        viewModel.filteredParticipants.observe(viewLifecycleOwner) { filteredEntries ->
            binding.refreshLayout.isRefreshing = false
            binding.emptyState.root.isVisible = filteredEntries.isEmpty()
        }

        viewModel.profileUpdates.observe(viewLifecycleOwner) {
            // A user-started refresh keeps the scroll position. Other profile updates scroll back
            // to the first row.
            if (!binding.refreshLayout.isRefreshing) binding.followingList.scrollToPosition(0)
        }
    }

}
