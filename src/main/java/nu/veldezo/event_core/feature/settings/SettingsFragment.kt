/*
 * Builds the settings screen, a list driven by SettingsViewModel with a progress bar, an
 * appearance entry and edge-to-edge padding. Item taps and switch changes go to the view model,
 * which answers through observed streams. New items are submitted to the adapter, navigation
 * events go to the nav controller, and button actions go to SettingsActionHandler built with this
 * fragment. That handler reads the fragment's public members, so their names and types must stay
 * as they are. Two activity result launchers report back to the activity-scoped StartupViewModel
 * when their screens return.
 */
package nu.veldezo.event_core.feature.settings

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.AnalyticsEvent
import flags.FeatureFlags
import helpers.EmailHelper
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsBinding
import app.analytics.AnalyticsParams
import app.settings.SettingsAdapter
import app.settings.SettingsViewModel
import app.startup.StartupViewModel
import event.state.EventState
import app.callbacks.ExploreAnalytics
import util.viewBinding

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * The callback detaches the RecyclerView's adapter; settingsAdapter still holds its own
     * reference.
     */
    val binding by viewBinding(FragmentSettingsBinding::bind) {
        it.recyclerView.adapter = null
    }

    lateinit var layoutHelper: EmailHelper
    lateinit var analytics: ExploreAnalytics
    var settingsAdapter: SettingsAdapter? = null

    val settingsViewModel by viewModels<SettingsViewModel>()
    private val permissionViewModel by activityViewModels<StartupViewModel>()

    val navController by lazyNavController()

    // settingslist: the members that the list's handler (app.settings.SettingsActionHandler) reads.
    /** The view binding, under the name the handler reads. */
    val bindUi get() = binding

    /** The view model that holds the profile and the onboarding part. */
    val sharedViewModel get() = settingsViewModel

    /** The helper for the feedback mail (the injected [layoutHelper]). */
    val emailHelper get() = layoutHelper

    /** The navigation controller in the shrunk form that NavigationHelper takes. */
    fun navController() = y2.H_2(navController)

    /**
     * Registered as a field because the Activity Result API rejects registration once the fragment
     * is started. The result is ignored, so any return from the launched screen calls
     * allowClickableLinks.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        permissionViewModel.allowClickableLinks()
    }

    /**
     * Same pattern: any return from the launched screen calls allowPushNotifications.
     */
    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        permissionViewModel.allowPushNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Analytics
        settingsViewModel.analytics.tracker.track(AnalyticsEvent("settings_view", AnalyticsParams()))

        // Edge to edge
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            // The insets are returned unconsumed, so the recyclerView's own listener still
            // receives them.
            insets
        }
        // The root takes the top inset and the list the bottom one, so the last row clears the
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }

        binding.appearance.setOnClickListener {
            navController.navigate(R.id.settingsAppearance)
        }

        binding.progressBar.indeterminateTintList = EventState.getPrimaryColorStateList()

        // A new adapter is created each time the view is created, replacing the one from any
        // earlier view.
        settingsAdapter =
            SettingsAdapter(
                itemClickListener = { item ->
                    settingsViewModel.handleSettingsItemClick(item)
                },
                settingsSwitchCallback = { item, checked ->
                    settingsViewModel.handleSettingsAppearanceItemSwitchChanged(
                        item,
                        checked,
                    )
                },
            )

        binding.recyclerView.adapter = settingsAdapter

        // Deep links are handled here only while a race is selected in EventState.
        if (EventState.isRaceSelected) {
            permissionViewModel.handleDeepLink(FeatureFlags(requireContext()))
        }

        settingsViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }

        settingsViewModel.settingsItems.observe(viewLifecycleOwner) {
            settingsAdapter?.submitList(it)
        }

        // settingslist: the rows that open no screen of the settings graph go to the list's handler.
        settingsViewModel.buttonAction.observe(viewLifecycleOwner) { app.settings.SettingsActionHandler(this, 4).invoke(it) }

        settingsViewModel.navigationEvent.observe(viewLifecycleOwner) {
            navController.navigate(it)
        }
    }
}
