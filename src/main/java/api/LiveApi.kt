package api

/**
 * The live endpoints of the event API, implemented by the REST client's create().
 */
interface LiveApi
