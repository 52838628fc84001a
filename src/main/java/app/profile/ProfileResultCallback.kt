/*
 * Receives the result of an activity launched by ProfileFragment and routes it by index. Only
 * RESULT_OK is acted on; other result codes are ignored, and a null data Intent counts as having
 * no email.
 */
package app.profile

import android.app.Activity
import androidx.camera.core.c_2
import app.navigation.EmailValidationDirections
import app.parcel2.LaunchResult
import app.parcel2.LaunchResultCallback
import app.ui2.GpsTrackingAction
import nu.veldezo.event_core.feature.profile.ProfileFragment

/**
 * Handles the results of the register ([index] 0) and login screens.
 */
class ProfileResultCallback(
    private val fragment: ProfileFragment,
    private val index: Int
) : LaunchResultCallback<LaunchResult> {

    override fun onActivityResult(result: LaunchResult) {
        when (index) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // In this branch, a missing email extra leads to no action.
                    result.data?.getStringExtra("extra_email")
                        ?.let { email ->
                            c_2.z(fragment.sessionHolder, EmailValidationDirections(email))
                        }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val email = result.data?.getStringExtra("extra_email")
                    if (email != null) {
                        c_2.z(fragment.sessionHolder, EmailValidationDirections(email))
                    } else {
                        // Without an email, this branch falls back to an onboarding check, passing
                        // true and a GpsTrackingAction bound to the fragment.
                        fragment.viewModel.checkOnboarding(
                            true,
                            GpsTrackingAction(6, fragment)
                        )
                    }
                }
            }
        }

    }
}
