package api

/**
 * The endpoints of the GPS tracking service, implemented by the REST client's create().
 */
interface GpsApi
