package api

/**
 * The event detail endpoints of the event API, implemented by the REST client's create().
 */
interface EventApi
