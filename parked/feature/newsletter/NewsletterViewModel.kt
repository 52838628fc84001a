package feature.newsletter

import app.analytics.AnalyticsParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import app.dispatch.AnalyticsEvent
import app.event.refresh.ProfileRepository
import app.callbacks.ExploreAnalytics
import viewmodel.ScopedViewModel

/**
 * Also serves as the receiver of runPopup, which reads profileRepository and analytics.
 */
class NewsletterViewModel(
    /** State of the fragment */
    handle: SavedStateHandle,

    /** Used to start watching the user's profile */
    val profileRepository: ProfileRepository,

    /** Used to send analytics events */
    val analytics: ExploreAnalytics,
) : ScopedViewModel() {
    /**
     * A key may be absent, but a key stored with a null value is rejected at construction.
     */
    init {
        // Validates the navigation arguments
        if (handle.contains("isFromProfile") && handle.get<Boolean>("isFromProfile") == null) {
            throw IllegalArgumentException("Argument \"isFromProfile\" of type boolean does not support null values")
        }
        if (handle.contains("isGeneralUpdate") && handle.get<Boolean>("isGeneralUpdate") == null) {
            throw IllegalArgumentException("Argument \"isGeneralUpdate\" of type boolean does not support null values")
        }
    }

    /** Reads the answer (from the profile) about profile information */
    val profileFlow = profileRepository.observeProfile()

    /** Holds the state for the not-now option */
    val notNowLiveData = MutableLiveData<Boolean>()

    /** Exposes whether the not-now is clicked */
    val notNowState = notNowLiveData.distinctUntilChanged()

    /**
     * Deny the newsletter and mark the not-now option as chosen
     */
    fun onNotNowClicked() {
        // Every click is tracked, even when the state is already true.
        analytics.tracker.track(AnalyticsEvent("newsletter_popupclick_not_now_newsletter", AnalyticsParams()))
        // notNowState passes repeated true values on only once.
        notNowLiveData.value = true
    }
}
