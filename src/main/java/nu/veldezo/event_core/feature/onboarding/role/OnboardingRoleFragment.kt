/*
 * Lets the user pick one of three profile roles during onboarding, then submit. Clicking a toggle
 * only records the role in the view model. The checked state is redrawn from the observed role
 * LiveData, so the toggles follow the view model rather than the click itself. Submit first calls
 * updateRole and then passes the same click to OnboardingRoleClickListener.
 */
package nu.veldezo.event_core.feature.onboarding.role

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import launcher.lazyUrlLauncher
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.databinding.FragmentOnboardingRoleBinding
import nu.veldezo.event_core.global.BackendConstants
import app.viewmodel.factory.OnboardingRoleClickListener
import app.viewmodel.factory.ProfileRoleViewModel
import navigation.lazyNavController
import viewbinding.viewBinding

@AndroidEntryPoint
class OnboardingRoleFragment : Hilt_OnboardingRoleFragment() {

    private val binding by viewBinding(FragmentOnboardingRoleBinding::bind)
    val viewModel by viewModels<ProfileRoleViewModel>()
    val navController by lazyNavController()
    private val urlLauncher by lazyUrlLauncher()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top is padded; the bottom inset is left to the layout.
            v.updatePadding(top = statusBars.top)
            insets
        }

        // These clicks do not check the toggle directly; the role observer below does that once
        // the value changes.
        binding.roles.first.setOnClickListener {
            viewModel.setRole(BackendConstants.ProfileRole.PARTICIPANT)
        }

        binding.roles.second.setOnClickListener {
            viewModel.setRole(BackendConstants.ProfileRole.VOLUNTEER)
        }

        binding.roles.third.setOnClickListener {
            viewModel.setRole(BackendConstants.ProfileRole.AUTHOR)
        }

        // Within one click, updateRole runs before the listener's onClick.
        binding.submit.setOnClickListener {
            viewModel.updateRole()
            OnboardingRoleClickListener(this, 3).onClick(it)
        }

        viewModel.role.observe(viewLifecycleOwner) {
            // Each branch unchecks every toggle first, so at most one stays checked. For example,
            // a change from PARTICIPANT to AUTHOR unchecks first and checks third. A null or
            // unknown role leaves all of them unchecked.
            when (it) {
                BackendConstants.ProfileRole.PARTICIPANT -> {
                    uncheckAllToggles()
                    binding.roles.first.setChecked(true)
                }
                BackendConstants.ProfileRole.VOLUNTEER -> {
                    uncheckAllToggles()
                    binding.roles.second.setChecked(true)
                }
                BackendConstants.ProfileRole.AUTHOR -> {
                    uncheckAllToggles()
                    binding.roles.third.setChecked(true)
                }

                else -> uncheckAllToggles()
            }
        }
    }

    /**
     * Only direct children of the roles root are visited, and only those that are RoleToggle
     * instances are changed.
     */
    private fun uncheckAllToggles() {
        for (view in binding.roles.root.children) if (view is RoleToggle) view.setChecked(false)
    }
}
