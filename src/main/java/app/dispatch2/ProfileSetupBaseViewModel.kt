package app.dispatch2

import androidx.lifecycle.p0_2
import app.base.ScopedViewModel
import app.event.refresh.ProfileRepository

/**
 * profileRepository is public so the setup coroutines declared as extensions can reach it.
 */
open class ProfileSetupBaseViewModel(handle: p0_2, val profileRepository: ProfileRepository) :
    ScopedViewModel() {

    /** A change of the profile starts: the page shows it is busy until [notifyProfileChanged]. */
    fun refreshProfile() = startLoading()

    /** The change of the profile is done (sent or failed): the page is no longer busy. */
    fun notifyProfileChanged() = stopLoading()
}
