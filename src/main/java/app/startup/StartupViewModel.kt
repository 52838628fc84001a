package app.startup

import participants.ParticipantOpenings
import android.app.Application
import app.profile.EventSelection
import app.network.sportid.SportIdAuthenticator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import network.ApiResponse
import nu.veldezo.event_core.data.model.Profile
import request.safeApiCall
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import auth.Auth
import app.startup2.StartupStateLoader
import app.feature.compose.AlertDialogBuilder
import app.di.handlers.MutableLiveEvent
import logging.AppLogger
import navigation.DeepLinkEvent
import prefs.Preferences
import repository.EventRepository
import app.event.refresh.GpsLiveTrackingRepository
import repository.NotificationsRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import repository.PushTokenRepository
import app.event.refresh.SettingsRepository
import result.valueOrNull
import app.coroutine2.CoroutineScopeHolder
import app.following.RoleSelectionTracker
import util.call
import util.put
import util.toLiveData
import viewmodel.ScopedViewModel

import com.google.common.util.concurrent.b_2
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import com.garvizo.close.channel.sdk.CloseChannelController

import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.OnboardingPart
import event.state.EventState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.shared.analytics.Analytics.Provider

class StartupViewModel(
    val app: Application,
    val handle: SavedStateHandle,
    private val pushTokenRepository: PushTokenRepository,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val eventRepository: EventRepository,
    val notificationsRepository: NotificationsRepository,
    private val settingsRepository: SettingsRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val syncManager: CoroutineScopeHolder,
    val cacheManager: StartupStateLoader,
    val moshi: Moshi,
    val analytics: RoleSelectionTracker,
) : ScopedViewModel() {

    val participantUpdates = MutableLiveEvent<Participant>(3)
    val participantsChangedEvent: MutableLiveEvent<Participant> = participantUpdates

    /**
     * A list reports that it showed the latest participant update. Nothing is left to clear: the
     * event hands each update to the observers once.
     */
    fun participantConsumed() {}
    private val eventSelections = MutableLiveEvent<Event>(3)
    val eventOverrideEvent: MutableLiveEvent<Event> = eventSelections
    private val participantSelections = MutableLiveEvent<Participant>(3)
    val participantOverrideEvent: MutableLiveEvent<Participant> = participantSelections

    /** A participant that a list row opened (participants.ParticipantOpenings) is shown like a selected one. */
    private val openings = androidx.lifecycle.Observer<Participant> { participantSelections.value = it }
        .also { ParticipantOpenings.observeForever(it) }

    override fun onCleared() {
        ParticipantOpenings.removeObserver(openings)
        super.onCleared()
    }
    private val profileUpdates = MutableLiveEvent<Unit>(3)
    val profileChangedEvent: MutableLiveEvent<Unit> = profileUpdates
    private val startupEvents = MutableLiveEvent<Unit>(3)
    val startup2: MutableLiveEvent<Unit> = startupEvents
    private val deepLinks = MutableLiveEvent<DeepLinkEvent>(1)
    val deepLinkEvent: MutableLiveEvent<DeepLinkEvent> = deepLinks
    private val navigationEvents = MutableLiveEvent<NotificationAction>(1)

    // startup: the requests of the startup jobs (saveEventId, checkNewsletterReminder).
    /** Set to true when the newsletter reminder is due; the main screen then opens the newsletter sheet. */
    internal val newsletterReminder = MutableLiveEvent<Boolean>(1)

    /** Runs [call] and returns its outcome instead of throwing. */
    internal suspend fun <T> executeRequest(call: suspend () -> T): ApiResponse<T> = network.executeRequest(call)

    /** The value of a successful call; a failed one is logged and gives null. */
    internal fun <T> ApiResponse<T>.checkResponse(): T? =
        valueOrNull().also { if (error != null) AppLogger.debug("Request failed: %s", error.message) }
    // startup: end
    val navigateEvent: MutableLiveEvent<NotificationAction> = navigationEvents
    val profile = profileRepository.observeProfile().distinctUntilChanged()

    /** settings: the signed-in user's stored profile, as the edit-profile pages read it; null while none is stored. */
    val user: LiveData<Profile?> get() = profile
    private val profileResponses = MutableLiveData<ApiResponse<Profile>>()

    /** What the last load or creation of the profile returned; screens read the profile from it. */
    val profileLiveData: LiveData<ApiResponse<Profile>> = profileResponses
    private val gpsUpdates = MutableLiveEvent<Unit>(1)
    val startup: MutableLiveEvent<Unit> = gpsUpdates
    /**
     * Each new profile value re-subscribes to the followed participants, and the result only emits
     * when it differs from the previous one.
     */
    val participant = profile.switchMap { participantsLiveData }.distinctUntilChanged()
    val gpsLiveTrackingActive = gpsLiveTrackingRepository.observe().map { it != null }.distinctUntilChanged()
    private val participantsFlow = participantsRepository.observeFollowedParticipants()
    val participantsLiveData = participantsFlow.toLiveData(viewModelScope, 5000L)

    /**
     * A missing key or JSON that fails to parse leaves the restored startup state null rather than
     * crashing construction.
     */
    val startupState: StartupState? = handle.get<String>("startup_state")?.let {
        try {
            moshi.adapter(StartupState::class.java).fromJson(it)
        } catch (e: Exception) {
            null
        }
    }

    /** When the view model was made: the newsletter reminder (checkNewsletterReminder) waits two minutes from it. */
    internal val startedAt = Date().time

    init {
        // Settings are requested once at creation, and the returned value is not kept here.
        viewModelScope.launch {
            settingsRepository.getSettings()
        }
        registerPush()
        viewModelScope.launch { WaitForReadyJob(this@StartupViewModel).run() } // startup: waits for the live track's sync under way
        viewModelScope.launch { EventFlowCollector(this@StartupViewModel).run() } // startup: registers the chat user and joins the event's close channel
    }

    val eventFilter: (Event) -> Boolean = { true }

    // Main screen prompts, handed to the main activity as one-off events.
    val showOnboarding = MutableLiveEvent<Boolean>(1)
    val completeRegistration = MutableLiveEvent<Boolean>(1)
    val showCashier = MutableLiveEvent<Boolean>(1)
    val showProfileCompletion = MutableLiveEvent<OnboardingPart>(1)
    val onboardingState = MutableLiveEvent<OnboardingPart>(1)

    /** The selected event's header image. */
    val headerImage = EventState.currentEvent.map { it?.imageUrl }.distinctUntilChanged()

    /** Reloads the selected event from the event API and hands it (null when gone) to [callback]. */
    fun refreshEvent(callback: (Event?) -> Unit) {
        viewModelScope.launch {
            callback((cacheManager.loadStartupState(EventState.getRaceId()) as? StartupState.EventApp)?.event)
        }
    }

    /** Registers for push once the user has allowed notifications. */
    fun refreshNotificationState(notificationManager: NotificationManagerCompat) {
        if (notificationManager.areNotificationsEnabled()) {
            registerPush()
        }
    }

    fun onPermissionGranted() = registerPush()

    // Push token

    fun registerPush() {
        val closeChannel = CloseChannelController.getInstance(app)
        try {
            // Only a successful task registers a token with the channel; a failed fetch is dropped
            // without logging.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    closeChannel.registerPushToken(task.result)
                }
            }
        } catch (e: IllegalStateException) {
            AppLogger.warn(e)
            AppLogger.debug("Please setup firebase first, before you can register push")
        }
    }

    fun refreshPushToken() {
        viewModelScope.launch {
            try {
                // A null or empty stored value both count as having no token.
                var token = Preferences.defaultPreferences.getString("push_token", null) ?: ""
                // Fetch and store a new token when none is saved yet
                if (token.isEmpty()) {
                    // The new token is stored before it is registered, so a later call reuses it
                    // instead of fetching again.
                    val newToken = FirebaseMessaging.getInstance().token.await()
                    val editor = Preferences.defaultPreferences.edit()
                    editor.put("push_token" to newToken)
                    editor.apply()
                    token = newToken
                }
                // The token itself is never written to the log.
                AppLogger.debug("PUSH_TOKEN: %s", "<hidden>")
                pushTokenRepository.register(token).valueOrNull()
            } catch (e: Exception) {
                // Cancellation is rethrown so that the launched coroutine still stops when the
                // scope is cancelled, instead of being logged as an error.
                if (e is CancellationException) {
                    throw e
                }
                AppLogger.error(e)
            }
        }
    }

    // Auth

    suspend fun setAuthenticated(deleteProfile: Boolean) {
        val value = false.toString()
        val provider = Provider.FIREBASE
        val providers = listOf(provider)
        val tracker = analytics.sender
        if (providers.contains(provider)) {
            tracker.firebaseAnalytics.setUserProperty("signed_in", value)
        }
        // The token upload and the optional profile load run before Auth.clear, while the sync
        // refresh and the token re-registration run after it.
        uploadPushToken()
        if (deleteProfile) {
            loadProfile()
        }
        Auth.clear(true)

        // The identifier is created only on the first call and kept unchanged afterwards.
        if (b_2.shouldBackupPreferences.getString("unique_identifier", null) == null) {
            val uuid = UUID.randomUUID().toString()
            val editor = b_2.shouldBackupPreferences.edit()
            editor.put("unique_identifier" to uuid)
            editor.apply()
        }
        AppLogger.debug("UUID: %s", b_2.shouldBackupPreferences.getString("unique_identifier", null))
        syncManager.refresh(true)
        refreshPushToken()
    }

    /** settings: loads the profile again when [withProfile] (after the edit profile changed it). */
    suspend fun reload(withProfile: Boolean) {
        if (withProfile) loadProfile()
    }

    suspend fun loadProfile() {
        val response = profileRepository.loadProfile()
        profileResponses.postValue(response)
        response.valueOrNull()
    }

    /** Reloads the profile once the registration screen returns, so the new account shows. */
    fun allowClickableLinks() {
        viewModelScope.launch { loadProfile() }
    }

    /** Reloads the profile once the login screen returns, so the logged-in account shows. */
    fun allowPushNotifications() {
        viewModelScope.launch { loadProfile() }
    }

    /**
     * Creates the profile on the server from the stored unique identifier and stores it; the
     * response goes to [profileLiveData].
     */
    fun createProfile() {
        viewModelScope.launch {
            val response = safeApiCall {
                profileRepository.profileApi.sync(mutableMapOf("unique_identifier" to b_2.shouldBackupPreferences.getString("unique_identifier", null)))
                    .also { profileRepository.updateProfile(it, true) }
            }
            profileResponses.value = response
        }
    }

    suspend fun uploadPushToken() {
        // With no stored token, an empty string is uploaded.
        val token = Preferences.defaultPreferences.getString("push_token", null) ?: ""
        pushTokenRepository.upload(token).valueOrNull()
    }

    /** The settings screen's check on return: registers for push when notifications are allowed. */
    fun handleDeepLink(flags: flags.FeatureFlags) = refreshNotificationState(flags.manager)

    fun handleDeepLink(deepLink: DeepLinkEvent) {
        viewModelScope.launch {
            deepLinks.value = deepLink
        }
    }

    fun onNotificationAction(id: Long, action: NotificationAction) {
        navigationEvents.value = action
        // An id of -1 means there is no stored notification to mark as read, but navigation still
        // happens.
        if (id != -1L) {
            viewModelScope.launch {
                notificationsRepository.markAsRead(id)
            }
        }
    }

    fun onEventClicked(context: Context, event: Event) {
        // Unfollowing an event needs confirmation first, while following happens at once.
        if (event.isFollowing) {
            val builder = AlertDialogBuilder(context)
            builder.setTitle(2132017437)
            builder.setMessage(2132017436)
            builder.setPositiveButton(2132017565) { _, _ ->
                viewModelScope.launch {
                    val updated = eventRepository.toggleFollow(event).valueOrNull()
                    // A failed toggle emits nothing, so observers keep the previous event state.
                    if (updated != null) {
                        eventSelections.value = updated
                    }
                }
            }
            builder.setNegativeButton(context.getString(2132017217)) { _, _ -> }
            builder.show()
        } else {
            viewModelScope.launch {
                val updated = eventRepository.toggleFollow(event).valueOrNull()
                if (updated != null) {
                    eventSelections.value = updated
                }
            }
        }
    }

    fun onParticipantClicked(context: Context, participant: Participant, onResult: (Participant) -> Unit) {
        if (participant.isFollowing) {
            val builder = AlertDialogBuilder(context)
            builder.setTitle(2132017605)
            builder.setMessage(2132018045)
            builder.setPositiveButton(2132017565) { _, _ ->
                viewModelScope.launch {
                    val updated = participantsRepository.unfollowParticipant(participant.id).valueOrNull()
                    if (updated != null) {
                        participantUpdates.value = updated
                    }
                }
            }
            // Cancelling the dialog hands the unchanged participant back, so the caller can undo
            // any optimistic UI change.
            builder.setNegativeButton(context.getString(2132017217)) { _, _ -> onResult(participant) }
            builder.show()
        } else {
            viewModelScope.launch {
                // Users with a stored identifier need the event's follow setting before following
                if (b_2.shouldBackupPreferences.getString("unique_identifier", null) != null) {
                    val settings = settingsRepository.getSettings()
                    val consentText = settings?.eventSettings?.followConsentText
                    if (consentText.isNullOrEmpty()) {
                        startupEvents.call()
                        return@launch
                    }
                }
                val result = if (participant.isFollowing) {
                    participantsRepository.unfollowParticipant(participant.id)
                } else {
                    participantsRepository.followParticipant(participant.id, null)
                }
                // Only a successful follow or unfollow result is published to observers.
                val updated = result.valueOrNull()
                if (updated != null) {
                    participantUpdates.value = updated
                    onResult(updated)
                }
            }
        }
    }

    // profile: the global profile's event rows (GlobalProfileFragment) and what a row selects.
    /** The event of the participant that the profile links, with that participant; empty when none. */
    val eventSelectionsFlow: LiveData<List<EventSelection>> = profile.switchMap { profile ->
        androidx.lifecycle.liveData {
            val participant = profile?.participant
            val eventId = participant?.event?.id
            val event = eventId?.let { eventRepository.fetchEvent(it).valueOrNull() }
            emit(listOfNotNull(event?.let { EventSelection(it, null, participant?.id) }))
        }
    }

    /** Makes the event with [id] the app's event, once the server has sent it. */
    fun selectEvent(id: Long) {
        viewModelScope.launch {
            eventRepository.fetchEvent(id).valueOrNull()?.let {
                EventState.currentEvent.value = it
                eventSelections.value = it
            }
        }
    }

    /**
     * Renews the signed-in user's SportID session with the identity server (SessionRefreshJob), then
     * loads the profile again when [reloadProfile]; nothing happens while no one is signed in.
     */
    suspend fun refreshSession(reloadProfile: Boolean) {
        if (!b_2.C()) return
        withContext(Dispatchers.IO) { SportIdAuthenticator().refreshSession() }
        if (reloadProfile) loadProfile()
    }

    /** Keeps the team [id] as the one picked in the event; [autoSelected] says the app picked it. */
    fun selectTeam(id: Long?, autoSelected: Boolean) {
        handle["selected_team_id"] = id
        handle["selected_team_auto"] = autoSelected
    }

    /** Keeps the participant [id] as the one picked in the event; [autoSelected] says the app picked it. */
    fun selectParticipant(id: Long?, autoSelected: Boolean) {
        handle["selected_participant_id"] = id
        handle["selected_participant_auto"] = autoSelected
    }
}
