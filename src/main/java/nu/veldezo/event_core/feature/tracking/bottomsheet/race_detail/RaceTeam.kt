package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import com.squareup.moshi.Json

/** A team that takes part in a race, with the pages where a runner joins it or registers a new team like it. */
data class RaceTeam(
    val id: Long,
    val name: String,
    @Json(name = "join_url") val joinUrl: String? = null,
    @Json(name = "register_url") val registerUrl: String? = null,
)

/** The ways to register with a team: join it, or register a team of one's own. */
enum class TeamRegistration(val textRes: Int) {
    JOIN(nu.veldezo.event_core.R.string.team_registration_join),
    REGISTER(nu.veldezo.event_core.R.string.team_registration_register),
}
