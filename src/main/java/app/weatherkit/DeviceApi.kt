package app.weatherkit

/**
 * The device endpoints of the event API, implemented by the REST client's create().
 */
interface DeviceApi
