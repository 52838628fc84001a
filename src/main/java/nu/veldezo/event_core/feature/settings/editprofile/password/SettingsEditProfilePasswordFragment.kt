/*
 * Shows a password-change screen that copies every edit of the current and repeated password
 * fields into a fragment-scoped EditProfileViewModel, and hands saving and the back tap to it. The
 * view model answers through LiveData: a loading flag drives the spinner, two error values are
 * shown on their fields, and an exitSection event pops this screen. All wiring happens in
 * onViewCreated, so it is redone each time the view is recreated.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import editprofile.EditProfileViewModel
import extensions.observeEvent
import extensions.viewBinding
import helpers.lazyHelper
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfilePasswordBinding
import textinput.onTextChanged
import theme.ThemeColors

@AndroidEntryPoint
class SettingsEditProfilePasswordFragment : Fragment(R.layout.fragment_settings_edit_profile_password) {

    val binding by viewBinding(FragmentSettingsEditProfilePasswordBinding::bind)
    val viewModel: EditProfileViewModel by viewModels()

    private val helper = lazyHelper(this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Apply the system bar insets as padding of the root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The padding replaces whatever padding the layout gave the root, keeping content
            // clear of the status and navigation bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unchanged, rather than consuming them, lets child views still
            // receive them.
            insets
        }

        // Back asks the view model instead of navigating directly; the only navigateUp in this
        // fragment is the exitSection observer below.
        binding.back.setOnClickListener { viewModel.triggerBack() }

        binding.currentPassword.setIconTint(ThemeColors.primaryColor())
        // The whole text is copied on every change, so the view model holds the field's current
        // content, including an empty string after the field is cleared.
        binding.currentPassword.editText.onTextChanged { viewModel.currentPassword = it.toString() }

        binding.repeatPassword.setIconTint(ThemeColors.primaryColor())
        binding.repeatPassword.editText.onTextChanged { viewModel.repeatPassword = it.toString() }

        binding.save.setOnClickListener { viewModel.updatePassword() }

        binding.saveLoading.indeterminateTintList = ThemeColors.loaderColor()

        viewModel.loading.observe(viewLifecycleOwner) { binding.saveLoading.isVisible = it }
        viewModel.currentPasswordError.observe(viewLifecycleOwner) { binding.currentPassword.setError(it) }
        viewModel.repeatPasswordError.observe(viewLifecycleOwner) { binding.repeatPassword.setError(it) }

        viewModel.exitSection.observeEvent(viewLifecycleOwner) { findNavController().navigateUp() }
    }
}
