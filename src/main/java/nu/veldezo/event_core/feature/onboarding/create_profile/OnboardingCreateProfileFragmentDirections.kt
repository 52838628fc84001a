package nu.veldezo.event_core.feature.onboarding.create_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** The navigation actions that leave the onboarding page that asks for a profile. */
object OnboardingCreateProfileFragmentDirections {

    /** On to the page where the user enters their details. */
    fun toOnboardingUserDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toOnboardingUserDetailsFragment)
}
