package api

/**
 * The ranking endpoints of the event API, implemented by the REST client's create().
 */
interface RankingApi
