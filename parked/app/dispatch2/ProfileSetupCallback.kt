/*
 * Handles the profile-setup fragment's events, chosen by kind; each branch casts its argument to
 * the type it expects, and the call returns Unit. Kind 0 moves the pager, 1 opens the main graph,
 * 2 refreshes the push token and launches ProfileSetupCompletion with a new kind-4 instance, 3
 * detaches the pager, and any other kind reads a Profile and opens the share step.
 */
package app.dispatch2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.navigation.HashUtils
import app.startup.StartupViewModel
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.databinding.FragmentProfileSetupBinding

class ProfileSetupCallback(private val fragment: ProfileSetupFragment, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any {
        when (kind) {
            0 -> {
                val page = v as Int
                val adapter = fragment.binding.pager.adapter
                // A page is applied only when it is below the value adapter.a() returns; with no
                // adapter the bound is 0, so no page passes and the screen stays unchanged.
                if (page < (adapter?.a() ?: 0)) {
                    fragment.binding.tabs.setSelection(page)
                    fragment.binding.pager.currentItem = page
                    // The back button shows on every page but the first: page 0 hides it, page 2
                    // shows it.
                    fragment.binding.backButton.visibility =
                        if (page != 0) View.VISIBLE else View.GONE
                    // With no setupState the check is false, so the indicator stays hidden.
                    fragment.binding.startNumberIndicator.visibility =
                        if ((fragment.setupState?.createFragment(page) is ProfileSetupStartNumberFragment)) View.VISIBLE else View.GONE
                }

            }

            1 -> {
                v as Boolean
                val navController = fragment.viewModelProvider.value as y2.H_2
                HashUtils.navigate(R.id.action_global_main, navController)
            }

            2 -> {
                v as Boolean

                val fm = fragment.imageViewModel.value as StartupViewModel
                fm.refreshPushToken()
                val profileViewModel = fragment.profileViewModel
                val onProfileUpdated = ProfileSetupCallback(fragment, 4)
                // Launched in the profile view model's scope, so the work is cancelled when that
                // view model is cleared, not when the fragment's view goes.
                profileViewModel.viewModelScope.launch(
                    block = ProfileSetupCompletion(profileViewModel, onProfileUpdated)
                )
            }

            3 -> {
                val binding = v as FragmentProfileSetupBinding

                val pager = binding.pager
                // The callback is removed before the adapter is cleared, so afterwards the pager
                // no longer refers to either the fragment's callback or the adapter.
                pager.unregisterOnPageChangeCallback(fragment.pageChangeCallback)
                pager.adapter = null
            }

            else -> {
                val profile = v as Profile
                // A participant's share action carries its privacy and its participant id, or -1
                // when there is no participant record; null settings or any other role take the
                // plain share action.
                when (profile.settings?.role) {
                    ProfileRole.PARTICIPANT -> {
                        val profileSetupAction =
                            ProfileSetupToShareProfileAction(
                                profile.isPrivate,
                                profile.participant?.id ?: -1L
                            )
                        androidx.camera.core.c_2.z(
                            fragment.viewModelProvider.value as y2.H_2,
                            profileSetupAction
                        )
                    }
                    else -> {
                        val navController = fragment.viewModelProvider.value as y2.H_2
                        HashUtils.navigate(R.id.action_profileSetup_to_share, navController)
                    }
                }

            }
        }
        return Unit
    }
}
