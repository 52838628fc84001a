package api

/**
 * The timeline endpoints of the event API, implemented by the REST client's create().
 */
interface TimelineApi
