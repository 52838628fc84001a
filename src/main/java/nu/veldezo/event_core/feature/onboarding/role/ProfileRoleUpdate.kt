package nu.veldezo.event_core.feature.onboarding.role

import app.viewmodel.factory.ProfileRoleViewModel

/**
 * Hands on the role picked with [ProfileRoleViewModel.setRole] (which already keeps it on the
 * device): the selection is tracked; nothing happens while no role is picked.
 */
fun ProfileRoleViewModel.updateRole() {
    roleFlow.value?.let { dataSource.trackRoleSelection(it) }
}
