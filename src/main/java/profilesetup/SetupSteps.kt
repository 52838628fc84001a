package profilesetup

import androidx.fragment.app.Fragment
import app.dispatch2.ProfileSetupViewModel

/**
 * The value a setup page was opened with: whether it is the last page of the setup (its "flag"
 * argument; missing arguments count as false).
 */
val Fragment.initialValue: Boolean
    get() = arguments?.getBoolean("flag") ?: false

/**
 * Finishes the current setup page: the last page ends the setup, any other moves on to the next
 * page.
 */
fun ProfileSetupViewModel.finishStep(isLastPage: Boolean) {
    if (isLastPage) finishProfileSetup() else goNext()
}
