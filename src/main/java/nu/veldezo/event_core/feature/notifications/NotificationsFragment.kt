/*
 * Notifications list with pull-to-refresh and a back button. The adapter's callbacks pass
 * subscription toggles, event taps and tracking-enable taps on to the view model. The view model's
 * permission flow and notifications flow are observed with the view lifecycle and fed back into
 * the same adapter. The adapter is a field, so it lives as long as the fragment, not the view.
 */
package nu.veldezo.event_core.feature.notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.notifications.NotificationAdapter
import app.notifications.NotificationsItemDecoration
import app.notifications.NotificationsViewModel
import extensions.viewBinding
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentNotificationsBinding

class NotificationsFragment : Hilt_NotificationsFragment() {
    /**
     * The trailing block clears the list's adapter, which detaches the old RecyclerView from the
     * adapter field that outlives each view.
     */
    val binding by viewBinding(FragmentNotificationsBinding::bind) { it.rvNotifications.adapter = null }
    val viewModel by viewModels<NotificationsViewModel>()
    val navController by lazyNavController()

    val adapter = NotificationAdapter(
        onSubscriptionCheckedChange = { sub ->
            viewModel.toggleSubscribe(sub)
        },
        onEventClicked = { event ->
            viewModel.openEvent(event)
        },
        onEnableClicked = {
            viewModel.enableTracking()
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsEvent("notifications_view", AnalyticsParams()))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }
        binding.btnMenu.setOnClickListener {
            navController.navigateUp()
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }

        // For each position, the decoration asks the adapter for a header id, so adapter data
        // decides where headers go.
        binding.rvNotifications.addItemDecoration(
            NotificationsItemDecoration { position ->
                adapter.getItemHeaderId(position)
            }
        )
        binding.rvNotifications.adapter = this@NotificationsFragment.adapter

        viewModel.permissionFlow
            .observe(viewLifecycleOwner) { granted ->
                adapter.trackingPermissionGranted = granted
            }

        // Each new list also stops the spinner started by a swipe refresh, so a refresh with no
        // result keeps spinning.
        viewModel.notificationsFlow.observe(viewLifecycleOwner) { notifications ->
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(notifications)
        }
    }
}
