package nu.veldezo.event_core.data.model


/**
 * A participant's ranking positions, overall and within the gender; null until known.
 */
data class Positions(
    val overall: Int?,
    val gender: Int?,
)
