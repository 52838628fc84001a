package api

/**
 * The activity endpoints of the event API, implemented by the REST client's create().
 */
interface ActivityApi
