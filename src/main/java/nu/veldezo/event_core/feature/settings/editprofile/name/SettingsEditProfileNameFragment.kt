/*
 * Edits the profile's first and last name, each kept in step both ways with the shared
 * ProfileViewModel, and shows the email as read-only text. Every keystroke writes into firstName
 * or lastName. The firstNameLive and lastNameLive observers write values back into the fields and
 * put the cursor at the end. Profiles from the activity-scoped StartupViewModel reach
 * onProfileLoaded. Done calls updateName, and a profileSavedLive emission refreshes the profile
 * before the screen pops.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsEditProfileNameBinding
import app.settings.editprofile.ProfileViewModel
import extensions.collectWithLifecycle
import extensions.viewBinding
import launcher.lazyUrlLauncher
import nu.veldezo.event_core.R
import app.startup.StartupViewModel
import event.state.EventState
import widget.onTextChanged

@AndroidEntryPoint
class SettingsEditProfileNameFragment : Hilt_SettingsEditProfileNameFragment() {

    val binding: FragmentSettingsEditProfileNameBinding by viewBinding(
        FragmentSettingsEditProfileNameBinding::bind
    ) {}
    val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.edit_profile_graph)
    private val sharedViewModel: StartupViewModel by activityViewModels()
    private val urlLauncher by lazyUrlLauncher()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }
        binding.navbar.setOnClickListener { findNavController().popBackStack() }
        // Every text change is copied straight into the view model, so updateName works from the
        // latest input without reading the views.
        binding.firstName.editText.onTextChanged {
            viewModel.firstName.value = it
        }
        binding.lastName.editText.onTextChanged {
            viewModel.lastName.value = it
        }
        binding.done.setOnClickListener { viewModel.updateName() }

        binding.progress.setIndeterminateTintList(EventState.getPrimaryColorStateList())

        viewModel.emailLive.observe(viewLifecycleOwner) {
            // A blank address, empty or whitespace only such as "  ", is shown as the optional
            // label instead.
            binding.email.text = it.ifBlank { getString(R.string.optional) }
        }

        viewModel.firstNameLive.observe(viewLifecycleOwner) {
            binding.firstName.editText?.setText(it)
            // Moves the cursor to the end of the new text; for "Anna" it lands at index 4.
            binding.firstName.editText?.setSelection(it.length)
        }

        viewModel.lastNameLive.observe(viewLifecycleOwner) {
            binding.lastName.editText?.setText(it)
            binding.lastName.editText?.setSelection(it.length)
        }

        viewModel.profileSavedLive.collectWithLifecycle(viewLifecycleOwner) {
            // After a save, the profile is reloaded first and only then is this screen popped.
            viewModel.refreshProfile()
            findNavController().popBackStack()
        }

        sharedViewModel.profileLiveData.observe(viewLifecycleOwner) {
            viewModel.onProfileLoaded(it)
        }
    }
}
