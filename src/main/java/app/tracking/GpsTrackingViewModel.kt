package app.tracking

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.callbacks.ExploreAnalytics
import viewmodel.ScopedViewModel
import app.di.handlers.MutableLiveEvent
import app.event.refresh.GpsLiveTrackingRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.RaceRepository
import app.livedata.LiveDataCombine
import app.feature.compose.MultiLambda as Selectors
import app.startup2.LiveTrackingSource
import app.startup2.PassingUploader
import com.google.android.gms.maps.model.e_2
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

class GpsTrackingViewModel(
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val passingUploaderA: PassingUploader,
    val passingUploaderB: PassingUploader,
    val passingUploaderC: PassingUploader,
    val liveSourceA: LiveTrackingSource,
    val liveSourceB: LiveTrackingSource,
    val exploreAnalytics: ExploreAnalytics,
) : ScopedViewModel() {

    var lastLocation: Location? = null

    var selectedMarker: e_2? = null

    var locationJob: Job? = null

    val selection: MutableLiveData<Any?>
    val raceLive: LiveData<Any?>
    val participantLive: LiveData<Any?>

    val trackingSignal: MutableLiveEvent<Any?>
    val trackingSignalView: MutableLiveEvent<Any?>

    val trackingState: LiveData<Any?>
    val trackingInfo: LiveData<Any?>

    val manualTrigger: MutableLiveData<Any?>
    val manualTriggerView: LiveData<Any?>
    val manualTriggerState: LiveData<Any?>

    init {
        selection = MutableLiveData(null)
        // Participant and race each derive from the one selection value, so a single setValue
        // updates both chains.
        val participantSelection = selection.map(Selectors(24))
        val raceSelection = selection.map(Selectors(25))
        val liveTracking = gpsLiveTrackingRepository.trackingState()
        raceLive = raceSelection.switchMap(GpsTrackingMappers(this, 0))
        // distinctUntilChanged keeps an equal participant from re-running trackingState.
        participantLive = participantSelection.switchMap(GpsTrackingMappers<LiveData<Any?>>(this, 1)).distinctUntilChanged()
        trackingSignal = MutableLiveEvent(3)
        trackingSignalView = trackingSignal
        // Recomputed whenever any of the four sources emits; distinctUntilChanged then drops
        // results equal to the last one.
        trackingState =
            LiveDataCombine.quadruple(baseState, participantLive, raceLive, liveTracking)
                .map(TrackingStateSelector(this, 2))
                .distinctUntilChanged()
        // Follows trackingState, so it fires only after a distinct tracking state or a race
        // change.
        trackingInfo = LiveDataCombine.pair(raceLive, trackingState).map(Selectors(26))
        manualTrigger = MutableLiveData()
        manualTriggerView = manualTrigger
        manualTriggerState = manualTriggerView.map(Selectors(27))
    }

    fun startTracking(
        participant: Participant,
        race: Race,
        loop: TimingLoop,
        time: ZonedDateTime,
        type: GpsTrackingService.Type,
        callback: () -> Unit,
    ) {
        // Runs on viewModelScope, so the task is cancelled when the view model is cleared, and
        // callback may never run.
        viewModelScope.launch {
            StartTrackingTask(loop, time, participant, race, type, this@GpsTrackingViewModel, callback).run()
        }
    }

    fun startLoopTracking(callback: () -> Unit) {
        // Returns without calling callback if participant or race has not loaded yet.
        val participant = participantLive.value as Participant? ?: return
        val race = raceLive.value as Race? ?: return
        // Only the first timing loop is used; a race with no loops also returns without calling
        // callback.
        val loop = race.timingLoops.firstOrNull() ?: return
        // tracking2: the first-commit StartTimelineTrackingCoroutine starts it (a session kept is only synced).
        viewModelScope.launch(block = StartTimelineTrackingCoroutine(this, participant, race, loop, callback))
    }

    // gps: the members that the first-commit GPS tracking files (PassingDetector, PassingSubmitter,
    // the tracking coroutines) call on this view model.
    /** Before a tracking decision: the map shows a load under way. */
    fun prepare() = startLoading()

    /** After a tracking decision: the load ends, so the tracking state is read again. */
    fun syncState() = stopLoading()

    fun prepareSync() = startLoading()

    fun completeSync() = stopLoading()

    /** The map's handlers of the tracked position, as they are handed over. */
    val positionFlow = kotlinx.coroutines.flow.MutableSharedFlow<TrackingMapFragmentHandler>(extraBufferCapacity = 1)

    /** The live track's locations: [refresh] syncs a participant's again, replacing the sync under way. */
    val mapFlow = MapFlow()

    inner class MapFlow {
        suspend fun refresh(participantId: Long) = liveSourceB.collectLocations(participantId)

        /** tracking: syncs [participantId]'s live track (StartTimelineTrackingCoroutine, a session already runs). */
        suspend fun collectLocations(participantId: Long) = liveSourceB.collectLocations(participantId)
    }

    /** The tracked participant: [startTracking] makes a participant the one whose live track runs. */
    val trackingFlow = TrackingFlow()

    inner class TrackingFlow {
        fun startTracking(participantId: Long) = gpsLiveTrackingRepository.trackParticipant(participantId)
    }

    /** The start time: [process] sends the passing time now and starts the live track; a refusal goes to the target. */
    val startTimeFlow = StartTimeFlow()

    inner class StartTimeFlow {
        suspend fun process(target: TrackingMapFragmentHandler) = passingUploaderC.uploadPassingAndTrack { target(it) }
    }

    /** [startTracking] with a fragment callback ([app.callbacks.ActionDispatcher]) run once tracking runs. */
    fun startTracking(participant: Participant, race: Race, loop: TimingLoop, time: ZonedDateTime, type: GpsTrackingService.Type, callback: lc.a_2) {
        val then: () -> Unit = { callback.b() }
        startTracking(participant, race, loop, time, type, then)
    }

    /** Sends [participant]'s start passing at [time] as the gun time, then starts timeline tracking. */
    suspend fun startTimelineTracking(participant: Participant, time: ZonedDateTime, race: Race, loop: TimingLoop, callback: app.callbacks.ActionDispatcher) =
        StartTimelineTrackingCoroutine2(this, participant, time, race, loop, callback).run()

    /** tracking2: whether a participant is followed (a move of the camera then stops following). */
    val mapStateLive: LiveData<Boolean> get() = selection.map { it != null }

    companion object {
        /**
         * tracking: starts [owner]'s [type] tracking of [participant] in [race] from [timingLoop] now;
         * [onResult] runs once it runs. [eventConfig] is the participant's event, whose tracking it is.
         */
        fun startTracking(
            owner: GpsTrackingViewModel,
            participant: Participant,
            race: Race,
            timingLoop: TimingLoop,
            eventConfig: nu.veldezo.event_core.data.model.ParticipantEvent?,
            type: GpsTrackingService.Type,
            onResult: () -> Unit,
        ) = owner.startTracking(participant, race, timingLoop, ZonedDateTime.now(), type, onResult)
    }
}
