package app.replay.data

import app.event.ui.ParticipantPassings
import java.time.Duration
import nu.veldezo.event_core.data.model.Race

/** One frame of a race replay: the race, each replayed participant's passings and the replay time. */
data class ReplayData(val race: Race?, val participants: List<ParticipantPassings>, val time: Duration)
