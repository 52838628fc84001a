/*
 * Each instance maps one navigation trigger to an action, chosen by the index fixed at
 * construction. The observed Boolean is never read, so every change of the value acts the same
 * way. Depending on the index, it starts the register or login activity through the fragment's
 * result launchers, shows a dialog, or navigates with the fragment's sessionHolder.
 */
package app.profile

import android.content.Intent
import androidx.camera.core.c_2
import androidx.lifecycle.Observer
import app.auth.CustomizationArgs
import app.auth.UrlOverrideArgs
import app.feature.compose.AlertDialogBuilder
import event.state.EventState
import nav.NavigateHelper
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
import selfie.action.DialogClickHandler

/**
 * Observes the navigation events of [ProfileFragment]; [index] selects which event is handled.
 */
class ProfileNavigationObserver(
    private val fragment: ProfileFragment,
    private val index: Int
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (index) {
            0 -> {
                val activity = fragment.requireActivity()
                val event = EventState.eventFlow.value
                // Without a current event, nationality is not hidden.
                val hideNationality = event?.hideNationality ?: false

                val customization = CustomizationArgs(
                    EventState.primaryColor,
                    intArrayOf(2130771980, 2130771981)
                )
                val urlOverrides = UrlOverrideArgs(EventState.termsUrl, EventState.privacyUrl)

                // Started through firstResultLauncher, while login below uses
                // secondResultLauncher, so the two results arrive at separate launchers.
                val intent = Intent(activity, RegisterActivity::class.java)
                intent.putExtra("extra_uses_poe_editor", true)
                intent.putExtra("extra_hide_nationality", hideNationality)
                intent.putExtra("extra_customization", customization)
                intent.putExtra("extra_url_overrides", urlOverrides)
                fragment.firstResultLauncher.newLaunch(intent)
            }

            1 -> {
                val activity = fragment.requireActivity()

                val customization = CustomizationArgs(
                    EventState.primaryColor,
                    intArrayOf(2130771980, 2130771981)
                )

                // Unlike registration, login receives only the customization extra.
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("extra_customization", customization)
                fragment.secondResultLauncher.newLaunch(intent)
            }

            2 -> {
                AlertDialogBuilder(fragment.requireContext()).apply {
                    setIcon(2131231521, EventState.primaryColor)
                    setTitle(2132018096)
                    setMessage(2132018095)
                    setPositiveButton(2132017607, DialogClickHandler(6, fragment))
                    // The negative button gets only a label and no click handler.
                    setNegativeButton(2132017561)
                }.show()
            }

            3 -> {
                NavigateHelper.newNavigate(R.id.planner, fragment.sessionHolder)
            }

            4 -> {
                NavigateHelper.newNavigate(R.id.gpsTracking, fragment.sessionHolder)
            }

            5 -> {
                // A profile that is not loaded counts as zero, so nothing happens until it reports
                // at least one gear item. The same rule guards pinned events below.
                if ((fragment.viewModel.profile.value?.gearCount ?: 0) > 0) {
                    NavigateHelper.newNavigate(R.id.gear, fragment.sessionHolder)
                }
            }

            6 -> {
                if ((fragment.viewModel.profile.value?.pinnedEventCount ?: 0) > 0) {
                    NavigateHelper.newNavigate(R.id.pinnedEvents, fragment.sessionHolder)
                }
            }

            7 -> {
                NavigateHelper.newNavigate(R.id.emergencyContact, fragment.sessionHolder)
            }

            8 -> {
                c_2.z(fragment.sessionHolder, LoadForecastDirections())
            }

            else -> {
                // Covers index 9 and any other value not listed, including negative ones.
                NavigateHelper.newNavigate(R.id.permissions, fragment.sessionHolder)
            }
        }
    }
}
