/*
 * Drives the event search screen: every change to the search field goes to SearchEventsViewModel,
 * and the results and header message it publishes fill a compact EventsAdapter. The adapter is
 * created inside onViewCreated, so it must be assigned before the observers at the end attach. It
 * also routes open, remove and share actions back to the view model. A change in the shared
 * MainViewModel's header content only forces the list to redraw. On entry the field takes focus
 * and the keyboard is forced open.
 */
package nu.veldezo.event_core.feature.events_search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.events.list.EventsAdapter
import extensions.onTextChanged
import app.main.MainViewModel
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSearchEventsBinding
import search.SearchEventsViewModel
import viewbinding.viewBinding

@AndroidEntryPoint
class SearchEventsFragment : Hilt_SearchEventsFragment() {

    /**
     * The cleanup block given to the binding delegate detaches the adapter from the list view.
     */
    private val binding by viewBinding(FragmentSearchEventsBinding::bind) {
        it.rvEvents.adapter = null
    }
    /**
     * Assigned in onViewCreated before any observer uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: EventsAdapter
    private val viewModel by viewModels<SearchEventsViewModel>()
    private val sharedViewModel by activityViewModels<MainViewModel>()
    private val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Toolbar
            back.setOnClickListener {
                findNavController().popBackStack()
            }
            clear.setOnClickListener {
                searchText.setText("")
            }

            // Search
            searchText.onTextChanged {
                // The clear button appears only while there is text to clear.
                clear.isVisible = it.isNotEmpty()
                viewModel.search(it)
            }
            searchText.requestFocus()
            val inputMethodManager =
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            // SHOW_FORCED opens the keyboard even though focus was only set programmatically.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

            // Swipe to refresh
            swipeRefresh.setOnRefreshListener {
                viewModel.refresh()
            }

            // Recyclerview
            adapter = EventsAdapter(compact = true, callback = {
                viewModel.openEvent(it)
            }, deleteCallback = {
                viewModel.remove(it)
            }) {
                viewModel.shareEvent(it)
            }
            // The shadow shows once the list has scrolled away from its top, that is once the
            // scroll offset is above 0.
            rvEvents.setOnScrollChangeListener { _, _, _, _, _ ->
                topShadow.isVisible = rvEvents.computeVerticalScrollOffset() > 0
            }
            rvEvents.adapter = adapter
        }

        sharedViewModel.headerContentLiveData.observe(viewLifecycleOwner) {
            // The header content value itself is unused here; every row is simply rebound.
            adapter.notifyDataSetChanged()
        }
        viewModel.eventsLiveData.observe(viewLifecycleOwner) {
            adapter.refresh(it)
        }
        viewModel.headerMessageLiveData.observe(viewLifecycleOwner) {
            adapter.setHeaderMessage(it)
        }
    }
}
