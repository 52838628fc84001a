package participantdetail

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.participant.ActionToTracxPlus
import java.util.concurrent.atomic.AtomicBoolean
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.network.Status

/**
 * The participant detail sheet's state: the participant named by the `participantId` argument as
 * the server returns it, the profile it is linked to, its status and what the header shows, and
 * the sheet's one-off navigations and shares. [analyticsTracker] carries the sheet's analytics
 * (its `analytics`).
 */
class ParticipantDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsTracker: ProfileRepository,
    participantRepository: ParticipantRepository,
) : ViewModel() {

    private val participantId: Long = requireNotNull(savedStateHandle.get<Long>("participantId")) {
        "Required argument \"participantId\" is missing"
    }

    /** The id of the shown participant (the sheet's pages take it). */
    fun getParticipantId(): Long = participantId

    private val participantResponse = participantRepository.getParticipantAsync(participantId)

    /** The participant each time the server returns it (or a follow stores it); null until the first load succeeds. */
    val participant: LiveData<Participant?> = MediatorLiveData<Participant?>().apply {
        addSource(participantResponse) { response ->
            val loaded = response.data
            if (response.status == Status.SUCCESS && loaded != null) value = loaded
        }
        // A follow stores the participant that the server answers: the sheet takes its follow state.
        addSource(participantRepository.observeParticipant(participantId)) { stored ->
            val shown = value
            if (stored?.isFollowing == true && shown != null && !shown.isFollowing) value = shown.copy(isFollowing = true, followState = null)
        }
    }

    /** The public profile the participant is linked to; null while loading or without one. */
    val profile: LiveData<ParticipantProfile?> = participant.map { it?.profile }

    /** Whether the position bar shows: once the participant has started. */
    val showActions: LiveData<Boolean> = participant.map { it != null && it.hasStarted() }

    /** Whether the user tapped follow on this sheet. */
    val selectedTab = AtomicBoolean(false)

    /** The participant's race status, for the info button. */
    val participantStatus: LiveData<ParticipantStatus?> = participant.map { it?.let { p -> ParticipantStatus(p.state) } }

    /** Whether the participant is the one the user's own profile is linked to. */
    val isMeButtonVisible: LiveData<Boolean> = participant.map { it?.isLinkedParticipant == true }

    /** Navigations the sheet runs once each. */
    val eventFlow = MutableLiveEvent<NavDirections>()

    /** Shares the sheet starts once each. */
    val shareFlow = MutableLiveEvent<ParticipantShare>()

    /** The header and position bar of the loaded participant. */
    val selectedTabData: LiveData<SelectedTabData> = MediatorLiveData<SelectedTabData>().apply {
        addSource(participant) { loaded -> if (loaded != null) value = tabData(loaded) }
    }

    /** Shares the loaded participant; nothing happens before it is loaded. */
    fun share() {
        participant.value?.let { shareFlow.value = ParticipantShare(it) }
    }

    private fun Participant.hasStarted(): Boolean =
        state != ParticipantState.BEFORE && state != ParticipantState.DID_NOT_START

    private fun tabData(participant: Participant): SelectedTabData {
        val tab = ParticipantDetailTab.of(participant.state)
        // The ring shows the share of the race distance covered, full once the race is over.
        val progress = when {
            tab == ParticipantDetailTab.AFTER -> 100f
            participant.raceDistance <= 0.0 -> 0f
            else -> ((participant.lastPassing?.distance_from_start ?: 0.0) / participant.raceDistance * 100)
                .toFloat().coerceIn(0f, 100f)
        }
        return SelectedTabData(
            isActionBarVisible = participant.hasStarted(),
            selectedTab = tab,
            participantName = "${participant.firstName} ${participant.lastName}",
            nationalityCode = participant.nationality,
            bibNumber = participant.startNumber,
            position = participant.positions.overall?.toString(),
            infoRoundProgressMax = 100,
            infoRoundProgress = progress,
            onPositionClicked = { context -> onPositionClicked(context, participant) },
        )
    }

    /**
     * With Tracx+ on and the participant's full result still locked, opens Tracx+ for it;
     * otherwise tells the overall and gender positions.
     */
    private fun onPositionClicked(context: Context, participant: Participant) {
        if (Feature.TRACX_PLUS.isEnabled() && participant.tracxPlus != true) {
            eventFlow.value = ActionToTracxPlus(participant.id, participant.raceId)
            return
        }
        val unknown = context.getString(R.string.participant_detail_position_unknown)
        val text = context.getString(
            R.string.participant_detail_positions,
            participant.positions.overall?.toString() ?: unknown,
            participant.positions.gender?.toString() ?: unknown,
        )
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }
}
