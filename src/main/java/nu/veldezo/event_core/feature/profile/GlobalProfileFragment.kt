/*
 * Shows the account-level profile: a collapsing app bar with the user's name, account actions that
 * navigate to other screens, and a list of the user's event selections. ProfileViewModel, scoped
 * to the parent fragment, supplies the profile, the load status and the participants. Its
 * loadParticipants runs when the view is created and on pull-to-refresh. StartupViewModel, scoped
 * to the activity, supplies the event selections and receives the picks made in the list. The app
 * bar offset handling matches the event profile screen but pads the bottom panel, and onPause
 * resets the status bar color that the expanded state leaves transparent.
 */
package nu.veldezo.event_core.feature.profile

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.events.ui.EventsAdapter
import app.holders.SpacingItemDecoration
import app.profile.ProfileViewModel
import app.startup.StartupViewModel
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import event.state.EventState
import navigation.lazyNavigationHelper
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileGlobalBinding
import theme.resolveColorAttr
import viewbinding.viewBinding

@AndroidEntryPoint
class GlobalProfileFragment : Hilt_GlobalProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * On view teardown the events list loses its adapter, while eventsAdapter itself lives as long
     * as the fragment.
     */
    val binding by viewBinding(FragmentProfileGlobalBinding::bind) { it.events.adapter = null }
    val viewModel by viewModels<ProfileViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Activity-scoped, so selections made here are seen by other fragments of the same activity.
     */
    val sharedViewModel by activityViewModels<StartupViewModel>()

    private val navigationHelper by lazyNavigationHelper(this)

    /**
     * An entity row selects its event, then its team, then its participant, each marked as not
     * auto-selected; an event row only selects the event.
     */
    val eventsAdapter = EventsAdapter(
        onEventSelected = { id -> sharedViewModel.selectEvent(id) },
        onEntitySelected = { selection ->
            with(sharedViewModel) {
                selectEvent(selection.eventId)
                selectTeam(selection.teamId, autoSelected = false)
                selectParticipant(selection.participantId, autoSelected = false)
            }
        },
        onOptionsMenuClicked = null
    )

    /**
     * Set the status bar color
     */
    private fun setStatusBarColor(@ColorRes colorInt: Int) {
        requireActivity().window.statusBarColor = requireContext().getColor(colorInt)
    }

    override fun onPause() {
        super.onPause()
        // Reset color when leaving screen
        setStatusBarColor(R.color.profile_background)
    }

    /**
     * Same three-way rule as on the event profile: an offset of minus totalScrollRange means
     * collapsed, 0 means expanded and anything between is mid-scroll. A zero range with an offset
     * of 0 counts as collapsed because that test comes first.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.profileRefresh.isEnabled = (verticalOffset >= 0)

        // Customize status bar for fully collapsed app bar
        if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            setStatusBarColor(R.color.profile_background)

            // Add padding for collapsed toolbar
            val toolbarPadding = resources.getDimensionPixelSize(R.dimen.edge)
            binding.bottomPanel.setPadding(0, toolbarPadding, 0, 0)
        }
        // Customize status bar for fully expanded app bar
        else if (verticalOffset == 0) {
            requireActivity().window.statusBarColor = Color.TRANSPARENT

            // Remove toolbar padding
            binding.bottomPanel.setPadding(0, 0, 0, 0)
        }
        // transition between scroll states
        else {
            setStatusBarColor(R.color.profile_background)

            // Remove toolbar padding
            binding.bottomPanel.setPadding(0, 0, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track profile view
        viewModel.trackProfileView(true)

        // Apply only the top insets to the scroll content
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        // Disable entity information animation
        binding.bottomPanel.layoutTransition.setAnimateParentHierarchy(false)

        // Setup collapsing toolbar
        with(binding.appbar) {
            backgroundTintList = EventState.primaryColorStateList
            addOnOffsetChangedListener(this@GlobalProfileFragment)
            // The listener is registered first so this unanimated expansion runs through
            // onOffsetChanged.
            setExpanded(true, false)
        }

        // Setup swipe refresh
        with(binding.profileRefresh) {
            setColorSchemeColors(resolveColorAttr(2130968914, this))
            setOnRefreshListener {
                // Reloads participants; the status observer below stops the spinner once the
                // status is no longer Loading.
                viewModel.loadParticipants()
            }
        }

        // Setup recycler
        with(binding.events) {
            // Added decorations accumulate on a RecyclerView, so an existing first one is removed
            // before the spacing decoration is added again.
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.edge), 2))
            adapter = eventsAdapter
        }

        // Setup toolbar
        with(binding) {
            notifications.setOnClickListener {
                findNavController().navigate(GlobalProfileFragmentDirections.toNotifications())
            }
            deleteAccount.setOnClickListener {
                findNavController().navigate(GlobalProfileFragmentDirections.toDeleteAccount())
            }
            settings.setOnClickListener {
                findNavController().navigate(GlobalProfileFragmentDirections.toEditProfile())
            }
            signOut.setOnClickListener {
                findNavController().navigate(GlobalProfileFragmentDirections.toSignOut())
            }
        }

        // Setup profile card
        (binding.profileCard.root as CardView).setOnClickListener {
            // The profile card closes this screen by popping the back stack instead of navigating
            // to a new destination.
            findNavController().popBackStack()
        }

        // Load profile data
        viewModel.loadParticipants()

        // Update profile information
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            // Show account email if no short name is available
            binding.shortName.text = profile?.shortName?.takeIf { it.isNotBlank() } ?: profile?.email.orEmpty()
        }

        // Show events overview
        sharedViewModel.eventSelectionsFlow.observe(viewLifecycleOwner) {
            // With no selections the header is dimmed to 30 percent opacity but stays visible.
            binding.eventsHeader.alpha = if (it.isEmpty()) 0.3f else 1f
            eventsAdapter.setItems(it)
        }

        // Profile status (hide refresh indicator & disable recycler touch events)
        viewModel.status.observe(viewLifecycleOwner) { status ->
            // Update refresh state
            if (status !is EntityStatus.Loading) binding.profileRefresh.isRefreshing = false

            // Disable touch events while loading
            binding.events.isEnabled = status !is EntityStatus.Loading
        }

        // Update profile info (event panel)
        viewModel.participants.observe(viewLifecycleOwner) { data ->
            with(binding) {
                // Update event panel state
                val participants = data.orEmpty().filterIsInstance<EntityStatus.Participant>()
                // Only Participant entries count; null data, or a list with none, hides the events
                // container and shows the empty group.
                val isEmpty = participants.isEmpty()
                eventsContainer.isVisible = !isEmpty
                eventsEmptyGroup.isVisible = isEmpty
            }
        }
    }

}
