package repository

import api.ActivityApi

/**
 * Activities, straight from the activity API.
 */
class ActivityRepository(
    val activityApi: ActivityApi,
)
