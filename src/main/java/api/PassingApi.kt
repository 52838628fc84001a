package api

/**
 * The passing endpoints of the event API, implemented by the REST client's create().
 */
interface PassingApi
