package dao

/**
 * The filter DAO, as the database's filterDao() yields it.
 */
typealias FilterDao = app.data.db2.OverlayDao
