package dao

/**
 * The profile DAO, as the database's profileDao() yields it.
 */
typealias ProfileDao = app.data.db2.RaceDao
