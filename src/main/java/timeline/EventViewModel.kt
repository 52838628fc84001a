package timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.following.RoleSelectionTracker as EventAnalytics
import api.dataOrNull
import config.ConfigBridge as EventConfigBridge
import com.google.common.util.concurrent.b_2
import app.dispatch.AnalyticsEvent
import app.di.handlers.MutableLiveEvent
import notifications.UnreadNotifications
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Pagination
import prefs.Preferences
import repository.EventRepository
import repository.NotificationsRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.SettingsRepository
import repository.TimelineRepository
import event.state.EventState
import app.util2.SportUiUtils
import viewmodel.ScopedViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class EventViewModel(
    handle: SavedStateHandle,
    private val eventConfigBridge: EventConfigBridge,
    val eventRepository: EventRepository,
    private val timelineRepository: TimelineRepository,
    private val participantsRepository: ParticipantRepository,
    private val notificationsRepository: NotificationsRepository,
    val profileRepository: ProfileRepository,
    private val settingsRepository: SettingsRepository,
    val analytics: EventAnalytics,
): ScopedViewModel() {
    var pagination: Pagination? = null

    // Navigation argument first, then the stored event id, else -1
    val eventId: Long = run {
        // A present but null "event_id" throws, while an absent one falls back to the -1 sentinel.
        val argument: Long = if (handle.contains("event_id")) {
            handle.get<Long>("event_id")
                ?: throw IllegalArgumentException("Argument \"event_id\" of type long does not support null values")
        } else {
            -1L
        }
        // -1 means no usable argument, so the stored event id is tried next, and -1 remains if
        // none is stored.
        argument.takeIf { it != -1L } ?: Preferences.storedEventId() ?: -1L
    }

    /**
     * Seeded from preferences at construction, then re-read after each successful events fetch.
     */
    private val multiEventLiveData = MutableLiveData(isMultiEvent())
    val multiEventState = multiEventLiveData

    private val refreshEvents = MutableLiveEvent<Boolean>(1)
    val refreshEventsState = refreshEvents
    private val reloadEvents = MutableLiveEvent<Boolean>(1)
    val reloadEventsState = reloadEvents
    val pendingRefresh = MutableStateFlow(false)
    val pendingRefreshState = pendingRefresh.asStateFlow()

    /**
     * Race updates count as enabled when the preference was never written.
     */
    val raceUpdatesEnabled = MutableStateFlow(Preferences.defaultPreferences.getBoolean("event_race_updates", true))
    val raceUpdatesLiveData = raceUpdatesEnabled.asLiveData()
    val loadingFlag = MutableStateFlow(false)
    val loadingState = loadingFlag.asStateFlow()

    init {
        eventRepository.setRaceId(EventState.getRaceId())
    }

    private val timelineLiveData = MediatorLiveData<Timeline?>().apply {
        // Mirrors the repository timeline, but appended pages are written here directly and are
        // replaced by the next repository emission.
        addSource(timelineRepository.timeline) { timeline -> value = timeline }
    }
    val timelineState = timelineLiveData

    val combinedTimelineLiveData = SportUiUtils.combineTwoLiveData(
        timelineState,
        raceUpdatesLiveData
    ).map { (timeline, raceUpdates) ->
        timeline.takeIf { raceUpdates == true }
    }

    /**
     * The rows of the home's list for the shown timeline: the shortcuts under their INFO header when
     * there are any, then the UPDATES header, the updates with a PARTNERS header before the first
     * partners row (or the "updates_empty" marker when there are none), and "load_next" last when
     * the timeline has a next page. Example: [INFO, [s1], UPDATES, u1, PARTNERS, P, u2, "load_next"].
     */
    val updateItems: LiveData<List<Any>> = combinedTimelineLiveData.map { shown ->
        val timeline = shown as Timeline?
        val shortcuts = timeline?.shortcuts.orEmpty()
        val updates = timeline?.updates.orEmpty()
        buildList {
            if (shortcuts.isNotEmpty()) {
                add(UpdateHeaderType.INFO)
                add(shortcuts)
            }
            add(UpdateHeaderType.UPDATES)
            if (updates.isNotEmpty()) {
                val partnersIndex = updates.indexOfFirst { it is ListUpdate.Partners }
                updates.forEachIndexed { index, update ->
                    if (index == partnersIndex) add(UpdateHeaderType.PARTNERS)
                    add(update)
                }
            } else {
                add("updates_empty")
            }
            if (pagination?.links?.next != null) add("load_next")
        }
    }

    /**
     * Every timeline emission re-subscribes to the event for the same eventId.
     */
    val eventLiveData = timelineState.switchMap {
        eventRepository.event(eventId)
    }

    val participantsState = SportUiUtils.combineTwoLiveData(
        participantsRepository.participants,
        profileRepository.profile
    ).map { (participants, profile) ->
        participants.takeIf { profile != null }
    }

    /**
     * True if either the timeline or the visible participants exist.
     */
    val hasContent = SportUiUtils.combineTwoLiveData(
        timelineState,
        participantsState
    ).map { (timeline, participants) ->
        timeline != null || participants != null
    }

    /**
     * Whether the timeline shows entries: race updates are on and the loaded timeline has at least
     * one update. The screen opens its header over the entries while this is true.
     */
    val timelineItems: LiveData<Boolean> = combinedTimelineLiveData.map { timeline ->
        timeline is Timeline && timeline.updates.isNotEmpty()
    }

    /**
     * Whether this event is loaded; the screen shows the event's header parts (the event switch,
     * the profiles and shortcut rows) only then.
     */
    val updatesState: LiveData<Boolean> = eventLiveData.map { event -> event != null }

    /** Fires when the event's welcome is to be shown, once per event as the screen decides. */
    val showWelcome = MutableLiveEvent<Boolean>(1)

    /** The welcome signals of [showWelcome], as the screen observes them. */
    val eventState: LiveData<Boolean> = showWelcome

    /** Fires when the feature discovery is to be shown; the screen signals it at most once. */
    val featureDiscovery = MutableLiveEvent<Unit>(1)

    /** Whether the notice that this event lies in the past shows; the screen sets it on resume. */
    val showPastEventNotice = MutableStateFlow(false)

    /** Whether the loaded timeline has header parts; the screen shows its header banners then. */
    val headerState: LiveData<Boolean> = timelineState.map { timeline -> !timeline?.header.isNullOrEmpty() }

    /** Whether a refresh is running; the screen shows its refresh indicator meanwhile. */
    val errorState: LiveData<Boolean> = loadingState.asLiveData()

    /** The profiles row: the followed participants and the signed-in profile, as stored. */
    val profileState: LiveData<ProfilesState> = SportUiUtils.combineTwoLiveData(
        participantsRepository.participants,
        profileRepository.profile
    ).map { (participants, profile) ->
        @Suppress("UNCHECKED_CAST")
        ProfilesState((participants as List<Participant>?).orEmpty(), profile as Profile?)
    }

    /** The one-shot actions the screen runs: the feature discovery, see [featureDiscovery]. */
    val actionEvents: LiveData<Unit> = featureDiscovery

    /**
     * Makes this view model's event the selected one of the event repository and loads its
     * timeline's first page, so the screen starts with this event's updates.
     */
    suspend fun setupTimeline() {
        eventRepository.setRaceId(eventId)
        fetchTimelineOnce()
    }

    /**
     * Starts the refresh of everything on the screen (see [refreshAll]) in the view model's scope;
     * the returned job completes when the loads are started.
     */
    fun refresh(): Job = viewModelScope.launch { refreshAll() }

    /**
     * While [owner] is at least started, follows the race updates switch: each time it is turned
     * back on, the timeline's first page and the unread notifications are loaded again, so the
     * shown updates are current. The value the switch has when observing starts is skipped.
     */
    suspend fun observeUpdates(owner: LifecycleOwner) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            raceUpdatesEnabled.drop(1).filter { enabled -> enabled }.collect { reloadEvent() }
        }
    }

    // A single-event app has no event overview
    fun isMultiEvent(): Boolean =
        !Preferences.defaultPreferences.getBoolean("is_single_event", false)

    fun saveOpenedEvents() {
        val openedEvents = Preferences.openedEvents(Preferences.defaultPreferences)
        val editor = Preferences.defaultPreferences.edit()
        editor.putString(
            "opened_events",
            (openedEvents + listOf(eventId)).joinToString(",")
        )
        editor.apply()
        pendingRefresh.value = false
    }

    fun trackTimelineClick(type: String, id: Long) {
        val event = AnalyticsEvent("timeline_click_event_update") {
            param("type", type)
            param("id", id)
        }
        analytics.logger.log(event)
    }

    private suspend fun CoroutineScope.refreshAll() {
        prepareRefresh()
        launch { startupJobs(this@EventViewModel) }.join()
        finishRefresh()
    }

    // Load timeline and notifications
    private fun loadRaceUpdates() {
        viewModelScope.launch { fetchTimelineOnce() }
        viewModelScope.launch { fetchNotifications() }
    }

    suspend fun CoroutineScope.reloadEvent() {
        prepareRefresh()
        viewModelScope.launch {
            listOf(launch { fetchTimelineOnce() }, launch { fetchNotifications() }).forEach { it.join() }
            finishRefresh()
        }.join()
    }

    suspend fun fetchEvent() {
        eventRepository.fetchEvent(EventState.getRaceId()).dataOrNull()
    }

    /** Fetches the selected event again and stores it, so the screen shows it as it now is. */
    suspend fun syncEvent() {
        fetchEvent()
    }

    /** Fetches the followed participants again, so the profile row shows them as they now are. */
    suspend fun syncProfile() {
        participantsRepository.refreshParticipants().dataOrNull()
    }

    /** Whether the screen shows that its content was just refreshed. */
    val showRefreshed = MutableStateFlow(false)

    suspend fun fetchPagedCollection() {
        if (eventRepository.fetchEvents().dataOrNull() != null) {
            // A failed fetch leaves the previous multi-event value in place.
            multiEventLiveData.value = isMultiEvent()
        }
    }

    // Appends the next page to the loaded timeline
    suspend fun fetchTimeline(
        nextPage: String,
    ) {
        val timeline = timelineRepository.fetchTimeline(nextPage).dataOrNull()
        if (timeline != null) {
            // Pagination advances even when no timeline is loaded, and the fetched entries are
            // then not kept.
            pagination = timeline.pagination
            val current = timelineState.value
            if (current != null) {
                // Existing entries come first, so 20 loaded plus 10 fetched gives 30 in order.
                timelineLiveData.value = current.copy(updates = current.updates + timeline.updates)
            }
        }
    }

    suspend fun liveTracking() {
        if (b_2.C()) {
            profileRepository.fetchProfile().dataOrNull()
        }

        // Without live tracking the profile may still be fetched, but participants are never
        // refreshed.
        if (!Feature.LIVE_TRACKING.isEnabled()) {
            return
        }
        // Waits 500 ms before refreshing participants.
        delay(500)

        participantsRepository.refreshParticipants().dataOrNull()
    }

    suspend fun fetchTimelineOnce(
    ) {
        timelineRepository.fetchTimeline().dataOrNull()?.also {
            // Keeps the first page's pagination for later next-page fetches.
            pagination = it.pagination
        }
    }

    suspend fun fetchNotifications(
    ) {
        notificationsRepository.fetchUnread().dataOrNull()
            ?.also {
                // The count changes only on success, so a failed fetch keeps the old value.
                UnreadNotifications.setUnreadCount(it.count)
            }
    }

    private suspend fun prepareRefresh() {
        loadingFlag.emit(true)
    }

    private suspend fun finishRefresh() {
        loadingFlag.emit(false)
    }
}
