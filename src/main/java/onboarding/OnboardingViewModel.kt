package onboarding

import androidx.lifecycle.MutableLiveData
import app.di.handlers.MutableLiveEvent
import launcher.UrlLauncherHolder
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import viewmodel.ScopedViewModel

/**
 * The event onboarding the main screen runs over its screens: which part to show next, the
 * participant a finished part linked, and where its links open.
 */
class OnboardingViewModel : ScopedViewModel() {

    /** Opens the onboarding's links; set by the screen that hosts the onboarding. */
    var urlLauncher: UrlLauncherHolder? = null
        private set

    /** The onboarding part to show next, once per request. */
    val nextPart = MutableLiveEvent<OnboardingPart>(1)

    /**
     * The participant the current part linked to the user (the start number they connected), once
     * per link; screens showing the event reload it then.
     */
    val currentPart: MutableLiveData<Participant> = MutableLiveEvent(1)

    fun setUrlLauncher(launcher: UrlLauncherHolder) {
        urlLauncher = launcher
    }

    /** Asks for [part] of the onboarding to be shown. */
    fun showOnboardingPart(part: OnboardingPart) {
        nextPart.value = part
    }
}
