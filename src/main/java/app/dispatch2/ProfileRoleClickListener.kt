/*
 * Applies one role-page click chosen by roleIndex. Indexes 0, 1 and 2 store PARTICIPANT, SUPPORTER
 * or VOLUNTEER through roleData.l and then report that role to roleListener; any other index calls
 * the host view model's setSupporter with whether fragment.viewModel.role.d() differs from
 * PARTICIPANT, so SUPPORTER or VOLUNTEER gives true.
 */
package app.dispatch2

import android.view.View
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment

class ProfileRoleClickListener(
    private val fragment: ProfileSetupRoleFragment,
    private val roleIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (roleIndex) {
            0 -> {
                val viewModel = fragment.viewModel
                val role = ProfileRole.PARTICIPANT
                viewModel.roleData.l(role)
                viewModel.roleListener.onRoleSelected(role)
            }

            1 -> {
                val viewModel = fragment.viewModel
                val role = ProfileRole.SUPPORTER
                viewModel.roleData.l(role)
                viewModel.roleListener.onRoleSelected(role)
            }

            2 -> {
                val viewModel = fragment.viewModel
                val role = ProfileRole.VOLUNTEER
                viewModel.roleData.l(role)
                viewModel.roleListener.onRoleSelected(role)
            }

            else -> {
                (fragment.profileViewModel.value as ProfileSetupHostViewModel).setSupporter(
                    fragment.viewModel.role.d() != ProfileRole.PARTICIPANT
                )
            }
        }
    }
}
