package dao

/**
 * The notifications DAO, as the database's notificationDao() yields it.
 */
typealias NotificationDao = app.data.db2.SponsorDao
