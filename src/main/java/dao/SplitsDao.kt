package dao

/**
 * The splits DAO, as the database's splitsDao() yields it.
 */
typealias SplitsDao = app.data.db2.SplitsRepository
