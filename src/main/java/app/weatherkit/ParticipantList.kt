package app.weatherkit

import nu.veldezo.event_core.data.model.Participant

/** A list of participants as the API wraps it: under "data". */
data class ParticipantList(val data: List<Participant>)
