package dao

/**
 * The passings DAO, as the database's passingDao() yields it.
 */
typealias PassingDao = app.data.db2.ParticipantRepository
