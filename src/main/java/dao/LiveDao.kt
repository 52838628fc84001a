package dao

/**
 * The live passings (`live_passing`), as the database's liveDao() yields them.
 */
typealias LiveDao = LivePassingDao
