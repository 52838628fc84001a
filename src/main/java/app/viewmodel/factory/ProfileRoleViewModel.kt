/*
 * Holds the selected profile role in a state flow that starts at null and is exposed as role.
 * setRole stores the choice through AppPreferences before publishing it to that flow.
 */
package app.viewmodel.factory

import androidx.camera.camera2.internal.A_2
import androidx.lifecycle.s0_2
import app.base.ScopedViewModel
import app.following.RoleSelectionTracker
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileRoleViewModel(val dataSource: RoleSelectionTracker) : ScopedViewModel() {

    val roleFlow = MutableStateFlow<ProfileRole?>(null)
    val role: A_2<ProfileRole?> = s0_2.b(roleFlow)

    fun setRole(role: ProfileRole) {
        AppPreferences.saveRole(role)
        roleFlow.value = role
    }

}
