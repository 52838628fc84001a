package app.event.refresh

import app.weatherkit.SponsorApi
import dao.SponsorCategoryDao

/**
 * Groups the sponsor API and category DAO that SponsorCategoryRefresh uses.
 */
class SponsorRepository(
    val sponsorApi: SponsorApi,
    val sponsorCategoryDao: SponsorCategoryDao,
) {
    /** Fetches the current event's sponsor categories and stores them; the outcome of the call. */
    suspend fun refreshSponsorCategories() = runCatching { SponsorCategoryRefresh(this).refresh() }
}
