package repository

import api.TimelineApi
import dao.FavouriteDao

/**
 * Groups the timeline API and the favourites DAO the timeline is filtered with.
 */
class TimelineRepository(
    val favouriteDao: FavouriteDao,
    val timelineApi: TimelineApi,
)
