package dao

/**
 * The DAO the article repository caches article lists in, as the database's articleDao() yields it.
 */
typealias ArticleListDao = app.data.db2.GpsSessionDao
