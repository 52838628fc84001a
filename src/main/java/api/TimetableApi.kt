package api

/**
 * The timetable endpoints of the event API, implemented by the REST client's create().
 */
interface TimetableApi
