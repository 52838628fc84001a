package app.dispatch2

import androidx.lifecycle.p0_2
import app.base.ScopedViewModel
import app.event.refresh.ProfileRepository

/**
 * profileRepository is public so the setup coroutines declared as extensions can reach it.
 */
class ProfileSetupBaseViewModel(handle: p0_2, val profileRepository: ProfileRepository) :
    ScopedViewModel()
