package dao

/**
 * The live passings (`live_passing`), as the database's liveDao() yields them: the DAO whose
 * statements delete that table's rows.
 */
typealias LiveDao = app.data.db2.TrackPointDao
