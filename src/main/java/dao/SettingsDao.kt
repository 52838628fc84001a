package dao

/**
 * The settings DAO, as the database's settingsDao() yields it.
 */
typealias SettingsDao = app.data.db2.CategoryDao
