/*
 * Sets up the state for a ranking screen from a saved-state handle that must carry a participantId
 * and a raceId. The init block first checks both ids and throws IllegalArgumentException if either
 * is absent or null, so no repository is called with a bad id. It then builds the profile, race
 * and participant values from repository calls keyed by those ids. It joins the participant with
 * the race's participant list and starts four tasks that each receive this view model. All fields
 * are set in init, so they are ready when the constructor returns.
 */
package app.participant3

import androidx.lifecycle.p0_2
import androidx.lifecycle.s0_2
import repository.InAppProductsRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.RaceRepository
import app.race.ui.TimelineState
import app.util2.SportUiUtils
import viewmodel.ScopedViewModel
import subscription.PremiumSubscribeScreenUiState as SubscribeScreenUiState
import timeline.ProfileCallbacks

/**
 * The three repositories after profileRepository are kept as properties; profileRepository is only
 * read inside init.
 */
class RankingViewModel(
    handle: p0_2,
    profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val inAppProductsRepository: InAppProductsRepository,
) : ScopedViewModel() {

    val uiState: xd.S_2
    val profileParticipant: androidx.camera.camera2.internal.A_2
    val race: androidx.camera.camera2.internal.A_2
    val participant: androidx.camera.camera2.internal.A_2

    init {
        val arguments = handle.a
        // An absent key and a stored null are told apart, each with its own message; both stop
        // construction.
        if (!arguments.containsKey("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        // Both ids are fixed for the life of the view model, so showing another participant or
        // race needs a new instance.
        val participantId: Long = handle.b<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        if (!arguments.containsKey("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        val raceId: Long = handle.b<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")

        uiState = xd.I_2.b(SubscribeScreenUiState())
        // Recomputes whenever the profile changes, through RankingContinuation kind 0.
        profileParticipant = s0_2.b(
            xd.I_2.f(xd.I_2.m(s0_2.a(profileRepository.observeProfile()), RankingContinuation(this, 0)))
        )
        // Unlike profileParticipant, race is passed on from the repository without a continuation
        // step.
        race = s0_2.b(s0_2.a(raceRepository.getRace(raceId)))

        // The same participant flow feeds both participant and the combiner below.
        val participantFlow = s0_2.a(participantsRepository.getParticipant(participantId))
        participant = s0_2.b(participantFlow)
        SportUiUtils.observeWith(participant, s0_2.u(participant, ProfileCallbacks(6, this)))

        val raceParticipantsFlow = s0_2.a(participantsRepository.getRaceParticipants(raceId))
        // Race participants are wrapped in TimelineState before being combined with the
        // participant.
        val raceParticipants = xd.I_2.f(TimelineState(raceParticipantsFlow, 1))
        val combiner = ParticipantsCombiner(3, null, 0)
        // The combined result is not stored in any field; it is handed s0_2.m(this), the same
        // scope the four tasks below are given.
        xd.I_2.l(
            xd.A_2(participantFlow, raceParticipants, combiner),
            s0_2.m(this),
            xd.K_2.a(2),
            Zb.y_2.a
        )

        // All four tasks start at construction in the same s0_2.m(this) scope and run
        // independently; none waits on another.
        ud.y_2.A(
            s0_2.m(this),
            null,
            null,
            ParticipantTask(this, participantId, null),
            3
        )

        ud.y_2.A(
            s0_2.m(this),
            null,
            null,
            RaceTask(this, raceId, null),
            3
        )

        // ParticipantTask and RaceTask get their ids directly, while RankingTask and RankingJob
        // get only the view model.
        ud.y_2.A(
            s0_2.m(this),
            null,
            null,
            RankingTask(this, null),
            3
        )

        ud.y_2.A(
            s0_2.m(this),
            null,
            null,
            RankingJob(this, null),
            3
        )
    }
}
