package app.weatherkit

/**
 * The shortcut endpoints of the event API, implemented by the REST client's create().
 */
interface ShortcutApi
