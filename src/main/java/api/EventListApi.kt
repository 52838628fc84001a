package api

/**
 * The event list endpoints of the event API, implemented by the REST client's create().
 */
interface EventListApi
