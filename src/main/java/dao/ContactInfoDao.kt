package dao

/**
 * The stored contact info, as the database's contactInfoDao() yields it.
 */
typealias ContactInfoDao = app.data.db2.ResultRepository
