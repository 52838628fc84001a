package dao

/**
 * The event DAO, as the database's eventDao() yields it.
 */
typealias EventDao = app.data.db2.TrackPointDao
