package dao

/**
 * The favourites DAO, as the database's favouriteDao() yields it.
 */
typealias FavouriteDao = app.data.db2.TimingDao
