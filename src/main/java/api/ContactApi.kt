package api

/**
 * The contact information endpoints of the event API, implemented by the REST client's create().
 */
interface ContactApi
