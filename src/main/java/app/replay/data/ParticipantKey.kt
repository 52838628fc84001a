package app.replay.data

/**
 * Keys a participant's map marker and marker job in the replay map state.
 */
data class ParticipantKey(val id: Long)
