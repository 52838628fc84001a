package api

/**
 * The race endpoints of the event API, implemented by the REST client's create().
 */
interface RaceApi
