package actions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment

/**
 * An action of a screen, picked by [kind]; [fragment] is the screen that kind expects.
 * - 5: the onboarding of [OnboardingCreateProfileFragment] is completed, so the screen leaves it
 *   and goes back to where the onboarding was opened from.
 */
class FragmentAction(val kind: Int, val fragment: Fragment) : () -> Unit {

    /** Runs the action; the same as [invoke]. */
    fun call() = invoke()

    override fun invoke() {
        when (kind) {
            5 -> (fragment as OnboardingCreateProfileFragment).findNavController().navigateUp()
            else -> throw IllegalArgumentException("Unknown fragment action kind $kind")
        }
    }
}
