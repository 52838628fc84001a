package dao

/**
 * The events overview DAO, as the database's overviewDao() yields it.
 */
typealias OverviewDao = app.data.db2.FavouriteEventsDao
