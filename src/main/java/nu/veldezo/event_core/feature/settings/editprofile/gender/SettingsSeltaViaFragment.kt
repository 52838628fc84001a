/*
 * Lets the user pick a gender from a list and save it, while showing the current name and email as
 * read-only text. The fragment shares the ProfileViewModel scoped to edit_profile_graph, so the
 * name and email it shows come from the same state the other edit screens use. Tapping the gender
 * field asks the view model to open a chooser over genderOptions, and its gender LiveData then
 * updates the field's text. Done calls updateGender, and a profileSavedLive emission refreshes the
 * profile and pops the screen.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsEditProfileGenderBinding
import app.settings.editprofile.ProfileViewModel
import extensions.collectWithLifecycle
import extensions.viewBinding
import launcher.lazyUrlLauncher
import navigation.lazyNavigation
import nu.veldezo.event_core.R
import nu.veldezo.shared.data.model.Gender
import app.startup.StartupViewModel
import event.state.EventState

@AndroidEntryPoint
class SettingsSeltaViaFragment : Hilt_SettingsSeltaViaFragment() {

    val binding: FragmentSettingsEditProfileGenderBinding by viewBinding(
        FragmentSettingsEditProfileGenderBinding::bind
    ) {}
    val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.edit_profile_graph)
    private val sharedViewModel: StartupViewModel by activityViewModels()
    private val urlLauncher by lazyUrlLauncher()

    /** settings: the controller the first-commit GenderClickListener goes back with. */
    val navArgs by lazyNavigation()

    // Every gender except the last one is offered as a choice
    val genderOptions = Gender.values().dropLast(1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }
        binding.navbar.setOnClickListener { findNavController().popBackStack() }
        // Saving only starts the update; leaving the screen waits for profileSavedLive below.
        binding.done.setOnClickListener { viewModel.updateGender() }
        binding.progress.setIndeterminateTintList(EventState.getPrimaryColorStateList())
        binding.genderField.setIconTint(EventState.getPrimaryColor())
        binding.genderField.setOnClickListener {
            // Passes the activity rather than the fragment, together with the gender title and the
            // filtered options, so the chooser gets an activity context.
            viewModel.chooseGender(requireActivity(), getString(R.string.gender), genderOptions)
        }

        viewModel.emailLive.observe(viewLifecycleOwner) {
            binding.email.text = it
        }

        viewModel.gender.observe(viewLifecycleOwner) {
            // With no gender chosen yet, the field falls back to the plain gender label as a
            // placeholder.
            binding.genderField.setText(getString(it?.textRes ?: R.string.gender))
        }

        viewModel.nameLive.observe(viewLifecycleOwner) {
            binding.name.text = it
        }

        viewModel.profileSavedLive.collectWithLifecycle(viewLifecycleOwner) {
            // Reloads the profile, then pops this screen, once per save.
            viewModel.refreshProfile()
            findNavController().popBackStack()
        }

        sharedViewModel.profileLiveData.observe(viewLifecycleOwner) {
            // Feeds every profile from the activity-scoped StartupViewModel into the shared view
            // model, which fills the fields above.
            viewModel.onProfileLoaded(it)
        }
    }
}
