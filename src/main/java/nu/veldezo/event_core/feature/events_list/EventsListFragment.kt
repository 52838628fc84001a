/*
 * Shows a list of events with a header row above it, all data coming from EventsListViewModel. The
 * view model's events, header message and header loading flag are observed with the view lifecycle
 * and pushed into the events adapter and the header view. The refresh gesture and the header
 * callback both ask the view model to reload, while event taps open an event and the adapter's
 * trailing callback shares it.
 */
package nu.veldezo.event_core.feature.events_list

import analytics.AnalyticsEventType
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.holders.SpacingItemDecoration
import app.events.list.EventsAdapter
import app.events.list.EventsListViewModel
import header.ViewHolderDelegate
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentEventsListBinding
import theme.resolveColorAttr
import app.dispatch.AnalyticsEvent
import viewbinding.viewBinding

@AndroidEntryPoint
class EventsListFragment : Hilt_EventsListFragment() {

    /**
     * The cleanup block given to the binding delegate detaches the adapter, since the adapter is a
     * fragment field and outlives each view created for it.
     */
    val binding by viewBinding(FragmentEventsListBinding::bind) {
        it.rvEvents.adapter = null
    }
    private val viewModel by viewModels<EventsListViewModel>()
    private val navController by lazyNavController()

    /**
     * Built once per fragment instance and reused by every view it creates; the last, trailing
     * lambda is the share action.
     */
    private val eventsAdapter =
        EventsAdapter(compact = false, callback = {
            viewModel.openEvent(it)
        }, deleteCallback = null) {
            viewModel.shareEvent(it)
        }

    /**
     * The header delegate's callback reloads the same events as the refresh gesture.
     */
    private val headerAdapter = ViewHolderDelegate {
        viewModel.loadEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Log the screen view
        viewModel.analytics.tracker.track(AnalyticsEvent("event_overview_view", AnalyticsEventType.SCREEN_VIEW))
        with(binding) {
            // Swipe to refresh
            swipeRefresh.setColorSchemeColors(
                resolveColorAttr(
                    R.attr.colorAccent,
                    swipeRefresh
                )
            )
            swipeRefresh.setOnRefreshListener {
                viewModel.loadEvents()
            }

            rvHeader.addItemDecoration(
                SpacingItemDecoration(
                    R.dimen.spacing_m,
                    3
                )
            )
            rvHeader.adapter = headerAdapter
            rvEvents.adapter = eventsAdapter
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter never receives lists for a dead view.
        viewModel.eventsLiveData.observe(viewLifecycleOwner) {
            eventsAdapter.refresh(it)
        }

        viewModel.headerMessageLiveData.observe(viewLifecycleOwner) {
            headerAdapter.itemView.bind(it)
        }

        // The header row is shown only while the loading flag is true and hidden otherwise.
        viewModel.headerLoadingLiveData.observe(viewLifecycleOwner) {
            headerAdapter.itemView.isVisible = it
        }
    }
}
