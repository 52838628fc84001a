/*
 * Hosts the profile tab. A child container swaps between a signed-in profile and an anonymous
 * tour, and one view model feeds the progress bar, texts and list. A second view model serves the
 * tab buttons. Clicks reach a view model, whose events the observers set up in onViewCreated turn
 * into session.navigate calls or activity launches. The launchers at the end forward a returning
 * activity's data on RESULT_OK and then finish the host activity.
 */
package nu.veldezo.event_core.feature.profile

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.d0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import event.state.EventState
import extensions.observeEvent
import extensions.viewBinding
import navigation.lazyNavigationEntry
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileBinding
import profile.ProfileViewModel
import app.startup.StartupViewModel

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private val binding by viewBinding(FragmentProfileBinding::bind)

    private val session by lazyNavigationEntry()

    /**
     * Fragment-scoped view model behind the progress bar, the next and finished texts, the list,
     * and most navigation and launch events.
     */
    val profileViewModel: ProfileViewModel by viewModels()
    private val startupViewModel: StartupViewModel by activityViewModels()

    // accounts: what the profile's navigation and result callbacks use: the navigation, the view
    // model that the global profile shares, and the register (0) and login (1) launchers.
    val sessionHolder get() = session
    /**
     * A second, different ProfileViewModel type, also scoped to this fragment, which serves the
     * tab buttons and the settings button.
     */
    val viewModel: app.profile.ProfileViewModel by viewModels()
    /**
     * Registered in a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires; the same holds for every launcher in this class.
     */
    val firstResultLauncher = app.parcel2.ResultLauncher(registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), app.profile.ProfileResultCallback(this, 0)))
    val secondResultLauncher = app.parcel2.ResultLauncher(registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), app.profile.ProfileResultCallback(this, 1)))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // profile: below the details, the signed-in user's global profile, or the tour for a user who is not signed in.
        // profile: picked again whenever the stored profile changes, so a sign-out brings the tour.
        showContent()
        profileViewModel.profile.observe(viewLifecycleOwner) { showContent() }

        // Use event primary color for progress indicator
        binding.progress.indeterminateTintList = EventState.primaryColorStateList

        // Profile observers
        profileViewModel.loading.observe(viewLifecycleOwner, Observer {
            // Loading only toggles the bar, but the nextPart and finished observers also hide it,
            // so text that arrives first clears the spinner even before loading turns false.
            binding.progress.isVisible = it
        })
        profileViewModel.nextPart.observe(viewLifecycleOwner, Observer {
            binding.progress.isVisible = false
            binding.next.text = it
        })
        profileViewModel.finished.observe(viewLifecycleOwner, Observer {
            binding.progress.isVisible = false
            binding.finished.text = it
        })
        profileViewModel.profile.observe(viewLifecycleOwner, Observer {
            // After the new list is submitted, the block scrolls back to position 0, so each
            // update is shown from its top.
            binding.list.submitList(it) {
                binding.list.scrollToPosition(0)
            }
        })

        // profile: the tab's buttons; each asks the view model for its screen, which the navigation observer opens.
        TAB_BUTTONS.forEachIndexed { index, id ->
            view.findViewById<View>(id).setOnClickListener { viewModel.openScreen(index) }
        }
        // Position i of navigationEvents is observed with index i, which is also the index the
        // i-th TAB_BUTTONS entry passes to openScreen, so reordering only one list changes which
        // observer a button's index matches.
        viewModel.navigationEvents.forEachIndexed { index, event ->
            event.observe(viewLifecycleOwner, app.profile.ProfileNavigationObserver(this, index))
        }
        // profile: the settings button opens the settings list.
        view.findViewById<View>(nu.veldezo.event_core.R.id.profile_open_settings).setOnClickListener { viewModel.onSettingsClick() }
        // Routes to R.id.action_settings directly, apart from profileViewModel.settingsEvent,
        // which carries its own route.
        viewModel.settingsEvent.observeEvent(viewLifecycleOwner) {
            session.navigate(nu.veldezo.event_core.R.id.action_settings)
        }

        // Navigation and settings observers
        profileViewModel.run {
            connectEvent.observeEvent(viewLifecycleOwner) {
                session.navigate(it)
            }
            signedIn.observeEvent(viewLifecycleOwner) {
                session.navigate(it)
            }
            logoutEvent.observeEvent(viewLifecycleOwner) {
                session.navigate(it)
            }
            settingsEvent.observeEvent(viewLifecycleOwner) {
                session.navigate(it)
            }
            // The header is handed to activityResultLauncher0, whose callback decides what happens
            // when that activity returns.
            activityHeader.observeEvent(viewLifecycleOwner) { header ->
                activityResultLauncher0.launch(header)
            }
            status.observeEvent(viewLifecycleOwner) { status ->
                activityResultLauncher1.launch(status)
            }
            refreshing.observeEvent(viewLifecycleOwner) { refreshing ->
                binding.pullToRefresh.isRefreshing = refreshing
            }
            navigation.observeEvent(viewLifecycleOwner) { route ->
                session.navigate(route)
            }
            connectStart.observeEvent(viewLifecycleOwner) {
                session.navigate(it)
            }
            settingsOpen.observeEvent(viewLifecycleOwner) { event ->
                session.navigate(event)
            }
        }
    }

    private companion object {
        /** profile: the tab's buttons, in the order of the view model's navigation events. */
        val TAB_BUTTONS = listOf(
            R.id.profile_register, R.id.profile_login, R.id.profile_sign_out, R.id.profile_planner, R.id.profile_gps_tracking,
            R.id.profile_gear, R.id.profile_pinned_events, R.id.profile_emergency_contact, R.id.profile_forecast, R.id.profile_permissions,
        )
    }

    /** profile: shows the global profile while a login token is stored, the tour otherwise. */
    internal fun showContent() {
        val signedIn = com.google.common.util.concurrent.b_2.C()
        val current = childFragmentManager.findFragmentById(nu.veldezo.event_core.R.id.profile_content)
        // Replaces only when the container is empty or its kind disagrees with signedIn: with
        // signedIn false and a GlobalProfileFragment present, true != false swaps in the tour,
        // while signedIn false with any other fragment present keeps it.
        if (current == null || (current is GlobalProfileFragment) != signedIn) {
            val content = if (signedIn) GlobalProfileFragment() else AnonymousProfileFragment()
            // commit() only schedules the transaction, so until it runs findFragmentById still
            // returns the previous child.
            childFragmentManager.beginTransaction().replace(nu.veldezo.event_core.R.id.profile_content, content).commit()
        }
    }

    private val activityResultLauncher0 =
        registerForActivityResult(d0_2(4)) {
            // Only RESULT_OK is acted on, so a cancelled or other result leaves the activity open.
            if (it.resultCode == Activity.RESULT_OK) {
                // Below API 33 the result and finish are posted 240 ms later on the view; if the
                // view is already gone, nothing is posted and the activity stays open without a
                // result.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    view?.postDelayed({
                        requireActivity().setResult(Activity.RESULT_OK, it.data)
                        requireActivity().finish()
                    }, 240L)
                } else {
                    // From API 33 on, both happen at once, with setResult before finish so the
                    // data goes out with the finishing activity.
                    requireActivity().setResult(Activity.RESULT_OK, it.data)
                    requireActivity().finish()
                }
            }
        }

    private val activityResultLauncher1 =
        registerForActivityResult(d0_2(4)) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    view?.postDelayed({
                        requireActivity().setResult(Activity.RESULT_OK, it.data)
                        requireActivity().finish()
                    }, 240L)
                } else {
                    requireActivity().setResult(Activity.RESULT_OK, it.data)
                    requireActivity().finish()
                }
            }
        }
}
