/*
 * Lets the user type a query and search participants, showing the paged results, a refresh gesture
 * and a hint built from the search's elapsed time. A search starts only from the keyboard's search
 * action and goes to SearchParticipantsViewModel, which sends the paging data back through the
 * participants LiveData. Participant updates from the activity-scoped StartupViewModel are applied
 * to the results in the same way as on the main participant list.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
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
import input.afterTextChanged
import kotlinx.coroutines.launch
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSearchParticipantsBinding
import participants.ParticipantAdapter
import participants.SearchParticipantsViewModel
import app.startup.StartupViewModel
import event.state.EventState

@AndroidEntryPoint
class SearchParticipantsFragment : Hilt_SearchParticipantsFragment() {

    /**
     * Clears the results list's adapter when the binding is torn down, since pagingAdapter is a
     * fragment field that outlives the view.
     */
    private val binding by viewBinding(FragmentSearchParticipantsBinding::bind) { it.scroll.adapter = null }
    val viewModel: SearchParticipantsViewModel by viewModels()
    private val sharedViewModel: StartupViewModel by activityViewModels()

    private val navController by lazyNavController()

    /**
     * Swipe callbacks switch off the refresh layout while a row is swiped, so the swipe does not
     * start a refresh.
     */
    private val pagingAdapter: ParticipantAdapter = ParticipantAdapter(
        this,
        onParticipantClick = { viewModel.openParticipant(it) },
        onSwipeStart = { binding.list.isEnabled = false },
        onSwipeEnd = { binding.list.isEnabled = true }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Created but not used
        ParticipantAdapter(
            this,
            onParticipantClick = { viewModel.openParticipant(it) },
            onSwipeStart = { binding.list.isEnabled = false },
            onSwipeEnd = { binding.list.isEnabled = true }
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.back.setOnClickListener { navController.popBackStack() }
        binding.icon.imageTintList = EventState.getPrimaryColorStateList()
        // Clearing the text fires afterTextChanged with an empty value, which hides this clear
        // button again.
        binding.clear.setOnClickListener { binding.search.text?.clear() }
        binding.search.afterTextChanged { binding.clear.isVisible = !it.isNullOrEmpty() }
        // Nothing stops the spinner here; it stays until the participants observer submits new
        // data.
        binding.list.setOnRefreshListener { viewModel.invalidatePager() }
        // Any scroll of the results hides the soft keyboard, if the view model holds a controller.
        binding.scroll.setOnScrollChangeListener { _, _, _, _, _ -> viewModel.keyboardController?.hide() }
        binding.scroll.adapter = pagingAdapter
        binding.search.apply {
            // Only the IME search action runs a query and consumes the event by returning true;
            // other actions return false and keep their default handling.
            setOnEditorActionListener { _, actionId, _ -> if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchParticipants(text.toString())
                true
            } else false }
        }

        viewModel.participants.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                pagingAdapter.submitData(it)
                // Stops the spinner once the new data has been submitted.
                binding.list.isRefreshing = false
            }
        }

        viewModel.elapsedTime.observe(viewLifecycleOwner) {
            // Runs only with a non-null time and a non-blank query. A leading '<' picks the
            // lower-than string with that character dropped, so "<0.1" is shown as 0.1; any other
            // value goes into found_time unchanged.
            if (!binding.search.text.isNullOrBlank() && it != null) binding.search.hint = if (it.startsWith('<')) getString(R.string.found_time_is_lower_than, it.drop(1)) else getString(R.string.found_time, it)
        }

        sharedViewModel.participantUpdates.observeEvent(viewLifecycleOwner) {
            // The update is marked consumed only if updateItem returns true.
            if (pagingAdapter.updateItem(it)) sharedViewModel.participantConsumed()
        }
    }
}
