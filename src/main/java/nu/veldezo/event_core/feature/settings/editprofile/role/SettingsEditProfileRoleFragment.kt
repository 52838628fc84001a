/*
 * Lets the user pick one profile role from a group of toggles and save it through a
 * fragment-scoped EditProfileViewModel. The profile comes from an activity-scoped
 * ProfileViewModel, and each value it emits is pushed into the local view model with setProfile.
 * The local view model then drives the save spinner, whether save is clickable, a VIP warning, and
 * an exitSection event that navigates back.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

import app.dispatch.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import editprofile.EditProfileViewModel
import events.EventParameters
import extensions.observeEvent
import extensions.viewBinding
import helpers.lazyHelper
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileRoleBinding
import app.settings.editprofile.ProfileViewModel
import theme.ThemeColors

@AndroidEntryPoint
class SettingsEditProfileRoleFragment : Fragment(R.layout.fragment_settings_edit_profile_role) {

    private val binding by viewBinding(FragmentSettingsEditProfileRoleBinding::bind)
    private val viewModel: EditProfileViewModel by viewModels()

    /**
     * activityViewModels returns the instance held by the hosting activity, so every fragment of
     * that activity that reads profile sees the same data.
     */
    private val sharedViewModel: ProfileViewModel by activityViewModels()

    private val helper = lazyHelper(this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Sent from onViewCreated, so the event is tracked again whenever the view is recreated,
        // for example when returning to this screen from the back stack.
        viewModel.analytics.tracker.track(AnalyticsEvent("role_selection_view", EventParameters()))

        // Apply the system bar insets as padding of the root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Unlike save, back pops the screen directly without going through the view model.
        binding.back.setOnClickListener { findNavController().navigateUp() }

        binding.save.setOnClickListener { viewModel.updateRole() }

        binding.saveLoading.indeterminateTintList = ThemeColors.loaderColor()

        // All three toggles share selectToggle, so only one role shows as checked at a time.
        binding.toggles.vip.setOnClickListener { selectToggle(it as RoleToggle) }
        binding.toggles.helper.setOnClickListener { selectToggle(it as RoleToggle) }
        binding.toggles.media.setOnClickListener { selectToggle(it as RoleToggle) }

        viewModel.loading.observe(viewLifecycleOwner) { binding.saveLoading.isVisible = it }
        // Only clickability changes, so taps on save are ignored while the value is false.
        viewModel.enableButton.observe(viewLifecycleOwner) { binding.save.isClickable = it }
        viewModel.exitSection.observeEvent(viewLifecycleOwner) { findNavController().navigateUp() }
        viewModel.vipWarningVisible.observe(viewLifecycleOwner) { binding.vipWarning.isVisible = it }
        sharedViewModel.profile.observe(viewLifecycleOwner) { viewModel.setProfile(it) }
    }

    private fun selectToggle(toggle: RoleToggle) {
        // forEach visits only direct children of the toggle container. Clearing all of them first
        // and then checking the tapped one makes the group single-choice: tapping media after vip
        // leaves only media checked, and tapping the same toggle again keeps it checked.
        binding.toggles.root.forEach { if (it is RoleToggle) it.setChecked(false) }
        toggle.setChecked(true)
    }
}
