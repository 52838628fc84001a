package dao

/**
 * The settings kept for users without an account (`anonymous_settings`), as the database's
 * anonymousDao() yields them: the DAO that writes and deletes those rows.
 */
typealias AnonymousSettings = app.data.db2.EventSettingsDao
