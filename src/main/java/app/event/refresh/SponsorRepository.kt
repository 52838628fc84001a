package app.event.refresh

import app.weatherkit.SponsorApi
import dao.SponsorCategoryDao

/**
 * Groups the sponsor API and category DAO that SponsorCategoryRefresh uses.
 */
class SponsorRepository(
    val sponsorApi: SponsorApi,
    val sponsorCategoryDao: SponsorCategoryDao,
)
