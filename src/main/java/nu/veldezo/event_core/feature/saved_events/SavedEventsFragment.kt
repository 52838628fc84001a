/*
 * Lists the user's saved events, starts a sync each time the screen resumes, and connects
 * pull-to-refresh, an action button and the events list to callbacks built around this fragment.
 * onViewCreated first builds the views and the adapter, then attaches observers to the shared
 * activity view model and to this fragment's own view model. eventsAdapter exists only after
 * onViewCreated has run.
 */
package nu.veldezo.event_core.feature.saved_events

import actions.FragmentActions
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.events.list.EventsAdapter
import extensions.viewBinding
import kotlinx.coroutines.launch
import listeners.ClickListener
import main.MainViewModel
import navigation.UrlLauncher
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSavedEventsBinding
import observers.FunctionObserver
import savedevents.FragmentCallback
import savedevents.FragmentListener
import savedevents.SyncStatusProvider
import theme.ColorResolver

class SavedEventsFragment : Hilt_SavedEventsFragment() {

    val binding by viewBinding(FragmentSavedEventsBinding::bind)

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the host activity and is shared
     * with the activity's other fragments.
     */
    val eventsViewModel: SyncStatusProvider by viewModels()

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventsAdapter: EventsAdapter

    val sharedViewModel: MainViewModel by activityViewModels()

    val navigator = UrlLauncher.createNamedState(this)

    override fun onResume() {
        super.onResume()

        val viewModel = eventsViewModel
        // Runs on every resume, including the first. It uses the view model's scope, so the sync
        // is not cancelled when the fragment pauses and ends only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.sync() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, FragmentListener(this))

        // Inflate the empty state into its container
        layoutInflater.inflate(R.layout.view_empty_favorites, binding.emptyContainer, true)

        binding.actionButton.setOnClickListener(ClickListener(9, this))

        binding.swipeRefreshLayout.apply {
            // Inside apply, this is the SwipeRefreshLayout, so the color is resolved against that
            // view.
            setColorSchemeColors(ColorResolver.resolveColor(R.attr.colorPrimary, this))
            // The label is needed because a plain this would mean the SwipeRefreshLayout.
            setOnRefreshListener(FragmentListener(this@SavedEventsFragment))
        }

        eventsAdapter = EventsAdapter(
            true,
            FragmentCallback(this, 4),
            FragmentCallback(this, 5),
            FragmentActions(19, this)
        )

        binding.recyclerView.adapter = eventsAdapter

        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed. When the view is recreated, new ones are added and do not stack on top of the
        // old ones.
        sharedViewModel.eventSelectionsFlow.observe(viewLifecycleOwner, FunctionObserver(FragmentCallback(this, 0), 5))
        eventsViewModel.syncStatus.observe(viewLifecycleOwner, FunctionObserver(FragmentCallback(this, 1), 5))
        eventsViewModel.syncing.observe(viewLifecycleOwner, FunctionObserver(FragmentCallback(this, 2), 5))
        eventsViewModel.syncErrors.observe(viewLifecycleOwner, FunctionObserver(FragmentCallback(this, 3), 5))
    }
}
