/*
 * Maps edit-profile UI events to actions, with the kind chosen at construction. Kind 0 turns a
 * SettingsButtonAction into either a dialog (for IMAGE and DELETE_PROFILE) or a navigation to a
 * fixed destination id. Kind 1 detaches the list adapter, and any other kind shows or hides the
 * loading overlay from a Boolean. Every branch returns Unit.
 */
package app.settings.editprofile

import android.view.View
import app.databinding.FragmentSettingsEditProfileBinding
import app.feature.compose.AlertDialogBuilder
import app.navigation.NavigationHelper
import event.state.EventState
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

internal class EditProfileActionHandler(
    private val fragment: SettingsEditProfileFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val action = p1 as SettingsButtonAction
                // Each navigating branch assigns both values, and they are used once after the
                // when. The dialog branches and else return early, so neither value is ever read
                // unassigned.
                val destinationId: Int
                val navController: y2.H_2
                when (action) {
                    SettingsButtonAction.IMAGE -> {
                        val context = fragment.requireContext()
                        val dialog = AlertDialogBuilder(context)
                        // The primary button runs CancellableJob kind 1 and the secondary button
                        // kind 2. The cancel button has no action attached.
                        dialog.setPrimaryButton(2132018424, CancellableJob(fragment, 1))
                        dialog.setSecondaryButton(2132017265, CancellableJob(fragment, 2))
                        dialog.setCancelButton(2132017217)
                        dialog.show()
                        return Unit
                    }
            
                    // A navigating branch only picks the controller and a destination id; the
                    // shared navigate call below does the work, so a new action needs only its own
                    // pair.
                    SettingsButtonAction.NAME -> {
                        navController = fragment.navController()
                        destinationId = 2131361973
                    }
            
                    SettingsButtonAction.DATE_OF_BIRTH -> {
                        navController = fragment.navController()
                        destinationId = 2131361970
                    }
            
                    SettingsButtonAction.GENDER -> {
                        navController = fragment.navController()
                        destinationId = 2131361972
                    }
            
                    SettingsButtonAction.EMAIL -> {
                        navController = fragment.navController()
                        destinationId = 2131361971
                    }
            
                    SettingsButtonAction.PASSWORD -> {
                        navController = fragment.navController()
                        destinationId = 2131361974
                    }
            
                    SettingsButtonAction.NATIONALITY -> {
                        navController = fragment.navController()
                        destinationId = 2131361969
                    }
            
                    SettingsButtonAction.ROLE -> {
                        navController = fragment.navController()
                        destinationId = 2131361975
                    }
            
                    SettingsButtonAction.START_NUMBER -> {
                        navController = fragment.navController()
                        destinationId = 2131361976
                    }
            
                    SettingsButtonAction.DELETE_PROFILE -> {
                        val context = fragment.requireContext()
                        val dialog = AlertDialogBuilder(context)
                        // The icon is tinted with EventState.primaryColor.
                        dialog.setIcon(2131231606, EventState.primaryColor)
                        dialog.setTitle(2132018362)
                        dialog.setMessage(2132018361)
                        // Only the confirm button carries an action, CancellableJob kind 0. Cancel
                        // just closes the dialog.
                        dialog.setConfirmButton(2132017582, CancellableJob(fragment, 0))
                        dialog.setCancelButton(2132017546)
                        dialog.show()
                        return Unit
                    }

                    else -> return Unit
                }

                NavigationHelper.navigate(destinationId, navController)

                return Unit
            }
            1 -> {
                val binding = p1 as FragmentSettingsEditProfileBinding
                // Clearing both references leaves neither the RecyclerView nor the fragment
                // holding the adapter.
                binding.recyclerView.adapter = null
                fragment.adapter = null
                return Unit
            }
            else -> {
                val loading = p1 as Boolean?
                fragment.binding.loadingOverlay.visibility = if (loading!!) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                return Unit
            }
        }
    }
}
