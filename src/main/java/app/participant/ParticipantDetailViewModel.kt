/*
 * Holds the participant detail screen's state. It first reads participantId from saved state, then
 * derives every screen value from one participant LiveData fed by the repository. Each derived
 * value passes through a ParticipantDetailMapper or ParticipantDetailFunction picked by a numeric
 * selector. Property initializers run in declaration order, so the id has to be set before the
 * participant stream is built.
 */
package app.participant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Y_2
import androidx.lifecycle.map
import androidx.lifecycle.s0_2
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ParticipantRepository
import app.event.refresh.PassingRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.RaceRepository
import app.following.RoleSelectionTracker
import app.mapping.MappingFunctions
import app.util2.SportUiUtils
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.Job

class ParticipantDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val analytics: RoleSelectionTracker?,
    val livePassingRepository: PassingRepository,
    val raceRepository: RaceRepository
) : ScopedViewModel() {

    var actionJob: Job? = null
    var pollingJob: Job? = null

    /** dispatch: the running participant and race syncs (ParticipantDetailFunction restarts them). */
    var pendingProfile: Job? = null
    var pendingLiveRace: Job? = null

    val participantId: Long
    val navArgs: ParticipantDetailFragmentArgs

    /**
     * The init block sits above the properties that read participantId. Kotlin runs initializers
     * and init blocks in textual order, so moving it below participant would read the id before it
     * is assigned.
     */
    init {
        // A missing key and a stored null are rejected separately, so the message shows which case
        // failed.
        if (!savedStateHandle.contains("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        val id = savedStateHandle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        navArgs = ParticipantDetailFragmentArgs(id)
        participantId = id
    }

    val profile = profileRepository.observeProfile()

    /**
     * Each repository result is reduced to its data, which may be null, and every later value is
     * derived from this stream.
     */
    val participant =
        s0_2.g(participantsRepository.getParticipantAsync(participantId).map { it.data })

    val participantStartTime =
        s0_2.g(
            s0_2.u(participant, ParticipantDetailMapper(this, 0))
        )

    val participantName =
        s0_2.u(participant, ParticipantDetailMapper(this, 1))

    private val _selectedTab =
        Y_2<TrackingType>()

    /**
     * This exposes the mutable holder itself, not a read-only view, so callers can also set the
     * tab.
     */
    val selectedTab = _selectedTab

    private val participantStatus =
        s0_2.u(participant, ParticipantDetailMapper(this, 2))

    val participantAndStatus =
        SportUiUtils.combineTwoLiveData(participant, participantStatus)

    /**
     * Four sources are combined here: two values that mappers 3 and 4 derive from participant, the
     * participant itself and its status. Mapper 5 then turns them into the action state.
     */
    val showActions =
        s0_2.o(
            SportUiUtils
                .combineFourLiveData(
                    s0_2.u(participant, ParticipantDetailMapper(this, 3)),
                    participant,
                    participantStatus,
                    s0_2.u(participant, ParticipantDetailMapper(this, 4))
                ),
            ParticipantDetailMapper(this, 5)
        )

    /**
     * The participant is paired with mapper 6's result over the profile and the participant, so
     * the observer gets both.
     */
    val isMeButtonVisible =
        SportUiUtils.combineTwoLiveData(
            participant,
            s0_2.o(
                SportUiUtils.combineTwoLiveData(profile, participant),
                ParticipantDetailMapper(this, 6)
            )
        )

    val profileMap =
        s0_2.o(profile, MappingFunctions(24))

    private val _eventChannel = MutableLiveEvent<Boolean>(3)
    /**
     * Like shareFlow below, this public val points to the same mutable channel as its private
     * field.
     */
    val eventFlow = _eventChannel

    private val _shareChannel = MutableLiveEvent<Boolean>(3)
    val shareFlow = _shareChannel

    /** dispatch: the shown participant's refresh (ParticipantDetailFunction 2): a copy each second while it races, one load otherwise. */
    val participantRefresh = s0_2.u(participant, ParticipantDetailFunction(this, 2))

    /** dispatch: the participant's stored splits (ParticipantDetailFunction 0); once its race has begun, the participant is synced from the server first. */
    val participantSplits = s0_2.u(participant, ParticipantDetailFunction(this, 0))
}

/** dispatch: cancels the job (the shrunk Job.cancel(cause)). */
fun Job.g(cause: kotlinx.coroutines.CancellationException?) = cancel(cause)
