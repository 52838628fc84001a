package onboardingname

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the onboarding's name page, which takes none. */
class OnboardingAnonymousNameFragmentArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingAnonymousNameFragmentArgs = OnboardingAnonymousNameFragmentArgs()
    }
}
