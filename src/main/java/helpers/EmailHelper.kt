package helpers

/**
 * The settings screen's helper for writing to the event organiser by e-mail; the screen receives
 * it by injection. [repository] is the timeline repository of the selected event, which the
 * feedback mail expects.
 */
class EmailHelper(val repository: Any?)
