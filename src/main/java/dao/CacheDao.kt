package dao

/**
 * The cached event settings, as the database's cacheDao() yields them.
 */
typealias CacheDao = app.data.db2.EventSettingsDao
