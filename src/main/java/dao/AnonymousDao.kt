package dao

/**
 * The anonymous settings DAO as the event detail repository is handed it.
 */
typealias AnonymousDao = AnonymousSettings
