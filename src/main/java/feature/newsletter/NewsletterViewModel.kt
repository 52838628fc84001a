package feature.newsletter

import app.analytics.AnalyticsParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import app.dispatch.AnalyticsEvent
import app.event.refresh.ProfileRepository
import app.callbacks.ExploreAnalytics
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.di.handlers.MutableLiveEvent
import event.state.EventState
import helpers.safeCall
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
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

    /** Sends the subscription to the event API */
    val newsletterApi: NewsletterApi,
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

    /** Whether the app may post notifications, once asked */
    val permissionFlow = MutableLiveData<Boolean>()

    /** The dialog to show, once each */
    val dialogFlow: LiveData<NewsletterDialog> = MutableLiveEvent()

    /** Closes the sheet */
    val dismissFlow: LiveData<Unit> = MutableLiveEvent()

    /** Marks the start of the subscription request (the sheet's loading state). */
    fun waitForStart() = startLoading()

    /** Marks the end of the subscription request. */
    fun waitForEnd() = stopLoading()

    /** Closes the sheet; the fragment has already set the time to ask again. */
    fun remindLater() {
        (dismissFlow as MutableLiveEvent).value = Unit
    }

    /** Answers whether the app may post notifications (the system grants or refuses it). */
    fun requestNotificationPermission() {
        permissionFlow.value = NotificationManagerCompat.from(EventState.context).areNotificationsEnabled()
    }

    /** Opens the system's notification settings of the app, then closes the sheet. */
    fun openNotificationSettings() {
        val context = EventState.context
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        remindLater()
    }

    /** Asks whether to subscribe to the newsletter of the event [eventId]; yes sends it. */
    fun promptSubscribe(eventId: Long) {
        (dialogFlow as MutableLiveEvent).value = NewsletterDialog(
            R.string.newsletter_subscribe_title,
            R.string.newsletter_subscribe_message,
            R.string.newsletter_subscribe_action,
        ) {
            viewModelScope.launch {
                safeCall {
                    newsletterApi.subscribe(eventId, mapOf("newsletter" to true)).also {
                        analytics.tracker.track(AnalyticsEvent("newsletter_popupclick_activate_newsletter", AnalyticsParams()))
                    }
                }
            }
        }
    }
}

/** A dialog of the newsletter sheet: its texts and what its button does. */
class NewsletterDialog(
    val titleRes: Int,
    val messageRes: Int,
    val primaryActionRes: Int,
    val onPrimaryAction: () -> Unit,
)
