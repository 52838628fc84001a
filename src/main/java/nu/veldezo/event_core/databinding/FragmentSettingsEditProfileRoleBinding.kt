package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import binding.LayoutBinding
import editprofile.EditProfileViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.RoleToggle

/** View binding of fragment_settings_edit_profile_role: the back button, the three role toggles, the VIP warning, the save button and its spinner. */
class FragmentSettingsEditProfileRoleBinding(
    val root: LinearLayout,
    val back: View,
    val toggles: Toggles,
    val vipWarning: TextView,
    val save: Button,
    val saveLoading: ProgressBar,
) : LayoutBinding {

    /** The row of role toggles. */
    class Toggles(val root: LinearLayout, val vip: RoleToggle, val helper: RoleToggle, val media: RoleToggle)

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentSettingsEditProfileRoleBinding {
            val toggles = rootView.findViewById<LinearLayout>(R.id.toggles)
            val binding = FragmentSettingsEditProfileRoleBinding(
                rootView as LinearLayout,
                rootView.findViewById(R.id.back),
                Toggles(toggles, toggles.findViewById(R.id.vip), toggles.findViewById(R.id.helper), toggles.findViewById(R.id.media)),
                rootView.findViewById(R.id.vip_warning),
                rootView.findViewById(R.id.save),
                rootView.findViewById(R.id.save_loading),
            )
            // The page's own click listeners only check a toggle: a checked toggle tells the page's
            // view model its role.
            val viewModel = ViewModelProvider(FragmentManager.findFragment<Fragment>(rootView))[EditProfileViewModel::class.java]
            binding.toggles.vip.onChecked = { viewModel.selectRole(EditProfileViewModel.VIP_ROLE) }
            binding.toggles.helper.onChecked = { viewModel.selectRole(EditProfileViewModel.HELPER_ROLE) }
            binding.toggles.media.onChecked = { viewModel.selectRole(EditProfileViewModel.MEDIA_ROLE) }
            return binding
        }
    }
}
