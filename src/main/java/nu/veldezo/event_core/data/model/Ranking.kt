package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * One ranking of a race, for example overall or per category. filterable tells whether it can be
 * narrowed with ranking filters.
 */
data class Ranking(
    val id: Long,
    val name: String,
    @Json(name = "race_id") val raceId: Long,
    val status: RankingStatus,
    val filterable: Boolean,
    val timingType: TimingType,
)
