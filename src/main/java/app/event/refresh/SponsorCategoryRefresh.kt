/*
 * Fetches the current race's sponsor categories, rewrites the matching rows in sponsorCategoryDao
 * and returns the fetched list.
 */
package app.event.refresh

import event.state.EventState

class SponsorCategoryRefresh(
    private val cache: SponsorRepository,
) {
    suspend fun refresh() =
        cache.sponsorApi
            .getSponsorCategories(EventState.raceId)
            .also {
                // Deleting the fetched ids first clears the old copies before insertAll;
                // categories missing from the response stay stored.
                cache.sponsorCategoryDao.deleteByIds(it.map { it.id })
                cache.sponsorCategoryDao.insertAll(it)
            }
}
