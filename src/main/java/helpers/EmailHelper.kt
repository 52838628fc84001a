package helpers

/**
 * The settings screen's helper for writing to the event organiser by e-mail; the screen receives
 * it by injection.
 */
class EmailHelper
