/*
 * Lets the user edit the profile email address through a ProfileViewModel shared across the
 * edit_profile_graph navigation graph. Typing pushes text into viewModel.email, and emailLive
 * pushes values back into the field, so field and model follow each other both ways. Profile data
 * from the activity-scoped StartupViewModel reaches the screen through onProfileLoaded. When
 * profileSavedLive emits, the profile is refreshed and the screen pops itself.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsEditProfileEmailBinding
import app.settings.editprofile.ProfileViewModel
import extensions.collectWithLifecycle
import extensions.viewBinding
import launcher.lazyUrlLauncher
import nu.veldezo.event_core.R
import app.startup.StartupViewModel
import event.state.EventState
import widget.onTextChanged

@AndroidEntryPoint
class SettingsEditProfileEmailFragment : Hilt_SettingsEditProfileEmailFragment() {

    val binding: FragmentSettingsEditProfileEmailBinding by viewBinding(
        FragmentSettingsEditProfileEmailBinding::bind
    ) {}
    /**
     * Scoped to the edit_profile_graph back stack entry, so every screen in that graph gets the
     * same instance and edits are kept while moving between those screens.
     */
    val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.edit_profile_graph)

    /** settings: the shrunk controller the first-commit EmailFieldClickListener goes back with. */
    val navController by navigation.lazyNavController(this)
    private val sharedViewModel: StartupViewModel by activityViewModels()
    private val urlLauncher by lazyUrlLauncher()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        binding.navbar.setOnClickListener(app.settings.email.EmailFieldClickListener(this, 0))
        binding.email.editText.onTextChanged {
            viewModel.email.value = it
        }
        binding.done.setOnClickListener(app.settings.email.EmailFieldClickListener(this, 1))
        binding.progress.setIndeterminateTintList(EventState.getPrimaryColorStateList())

        viewModel.emailLive.observe(viewLifecycleOwner) {
            binding.email.editText?.setText(it)
            binding.email.editText?.setSelection(it.length)
        }

        // settings: the message that EmailFieldClickListener sets for an empty or malformed address.
        viewModel.emailError.observe(viewLifecycleOwner) { binding.email.error = (it as Int?)?.let(::getString) }

        viewModel.oldPasswordLive.observe(viewLifecycleOwner) {
            binding.oldPassword.text = it
        }

        viewModel.profileSavedLive.collectWithLifecycle(viewLifecycleOwner) {
            // Each emission reloads the profile and then leaves this screen, in that order.
            viewModel.refreshProfile()
            findNavController().popBackStack()
        }

        sharedViewModel.profileLiveData.observe(viewLifecycleOwner) {
            // Each profile the activity-scoped StartupViewModel publishes is handed to the shared
            // view model, so the fields start from the loaded values.
            viewModel.onProfileLoaded(it)
        }
    }
}
