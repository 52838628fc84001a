/*
 * Lets the user pick one role and saves it before setup moves on. Tapping a role makes it the only
 * checked RoleToggle, then passes the tap to ProfileRoleClickListener with that role's kind (0, 1
 * or 2). Continue sends kind 3 and asks the view model to save. The step advances only when
 * roleSaved emits, which calls next() on the ProfileSetupViewModel scoped to profile_setup_graph.
 * The continue button stays disabled while loading.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.dispatch2.ProfileRoleClickListener
import app.dispatch2.ProfileSetupRoleViewModel
import app.dispatch2.ProfileSetupViewModel
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.databinding.FragmentProfileSetupRoleBinding
import util.viewBinding

@AndroidEntryPoint
class ProfileSetupRoleFragment : Hilt_ProfileSetupRoleFragment() {

    companion object {}

    private val binding by viewBinding(FragmentProfileSetupRoleBinding::bind)

    val viewModel by viewModels<ProfileSetupRoleViewModel>()
    private val roleViewModel get() = viewModel

    /**
     * This property holds the Lazy itself rather than delegating to it, so the shared graph-scoped
     * model is reached through .value, which creates or fetches it on first access.
     */
    val profileViewModel = hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.profile_setup_graph)

    private val flag by lazy { arguments?.getBoolean("flag") ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Handle insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }

        /** Click handlers */
        binding.options.roleParticipant.setOnClickListener { clickRole(it as RoleToggle); ProfileRoleClickListener(this, 0).onClick(it) }
        binding.options.roleSpectator.setOnClickListener { clickRole(it as RoleToggle); ProfileRoleClickListener(this, 1).onClick(it) }
        binding.options.roleIndispensable.setOnClickListener { clickRole(it as RoleToggle); ProfileRoleClickListener(this, 2).onClick(it) }
        // Continue hands the supporter mode on (first-commit kind 3), then asks to save the role.
        // Moving on waits for roleSaved.
        binding.continueBtn.setOnClickListener { ProfileRoleClickListener(this, 3).onClick(it); roleViewModel.setRole() }

        /** State changes */
        roleViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.continueBtn.isEnabled = !isLoading
        }
        roleViewModel.roleSaved.observe(viewLifecycleOwner) {
            profileViewModel.value.next()
        }
    }

    /**
     * Gives a single choice across the options container. forEach walks only its direct children,
     * clears every RoleToggle among them and skips other views, then checks the tapped one.
     */
    fun clickRole(role: RoleToggle) {
        binding.options.root.forEach { if (it is RoleToggle) it.isChecked = false }
        role.isChecked = true
    }
}
