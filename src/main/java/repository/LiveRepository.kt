package repository

import api.LiveApi

/**
 * Live data, straight from the live API.
 */
class LiveRepository(
    val liveApi: LiveApi,
)
