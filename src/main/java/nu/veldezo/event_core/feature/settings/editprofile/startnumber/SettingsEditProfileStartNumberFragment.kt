/*
 * Edits or removes the user's start number by sending typed text and taps on save and remove to a
 * fragment-scoped StartNumberViewModel. A factory from the app's view-model component builds that
 * view model, while the profile comes from an activity-scoped ProfileViewModel and is passed in
 * through setProfile on every emission. LiveData from StartNumberViewModel then sets the spinner,
 * the field's error, remove's clickability and visibility, save's clickability, and an exitSection
 * event that navigates up.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.viewBinding
import helpers.lazyHelper
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileStartNumberBinding
import app.profile.ProfileViewModel
import startnumber.StartNumberViewModel
import util.onTextChanged
import theme.ThemeColors

@AndroidEntryPoint
class SettingsEditProfileStartNumberFragment : Fragment(R.layout.fragment_settings_edit_profile_start_number) {

    val binding by viewBinding(FragmentSettingsEditProfileStartNumberBinding::bind)

    var animation: Animation? = null

    /**
     * viewModels() without a factory argument reads defaultViewModelProviderFactory, so the
     * override below decides how this instance is built; sharedViewModel comes from
     * activityViewModels and uses the activity's factory instead.
     */
    val viewModel: StartNumberViewModel by viewModels()

    /** settings: the view models come from the app's view-model component, as on the other edit-profile pages. */
    override val defaultViewModelProviderFactory
        get() = viewmodel.ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    private val sharedViewModel: ProfileViewModel by activityViewModels()

    private val helper = lazyHelper(this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Apply the system bar insets as padding of the root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.background_dim)

        binding.back.setOnClickListener { findNavController().navigateUp() }

        // The raw text is stored as a string on every change; no parsing happens here.
        binding.startNumber.startNumber.onTextChanged { viewModel.startNumber = it.toString() }

        binding.remove.setOnClickListener { viewModel.removeStartNumber() }

        binding.save.apply {
            setTextColor(ThemeColors.primaryColor())
            setOnClickListener { viewModel.updateStartNumber() }
        }

        binding.saveLoading.indeterminateTintList = ThemeColors.loaderColor()

        // Each profile value from the shared view model, including later changes made elsewhere in
        // the activity, is copied into the local one.
        sharedViewModel.profile.observe(viewLifecycleOwner) { viewModel.setProfile(it) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.saveLoading.isVisible = it }
        viewModel.exitSection.observeEvent(viewLifecycleOwner) { findNavController().navigateUp() }
        // A null value clears the shown message, as with any TextView error.
        viewModel.error.observe(viewLifecycleOwner) { binding.startNumber.startNumber.error = it }
        viewModel.enableRemoveButton.observe(viewLifecycleOwner) { binding.remove.isClickable = it }
        // The value is inverted because isGone is true when hidden: showRemoveButton false makes
        // the button GONE and frees its space, while enableRemoveButton above only blocks taps on
        // a visible button.
        viewModel.showRemoveButton.observe(viewLifecycleOwner) { binding.remove.isGone = !it }
        viewModel.enableButton.observe(viewLifecycleOwner) { binding.save.isClickable = it }
    }
}
