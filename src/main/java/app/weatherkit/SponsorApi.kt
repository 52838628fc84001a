package app.weatherkit

import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * The sponsor endpoints of the event API.
 */
interface SponsorApi {
    /** The sponsor categories of the race [raceId], each with its sponsors. */
    suspend fun getSponsorCategories(raceId: Long): List<SponsorCategory>
}
