package api

/**
 * The country endpoints of the event API, implemented by the REST client's create().
 */
interface CountryApi
