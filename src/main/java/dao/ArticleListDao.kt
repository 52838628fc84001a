package dao

/**
 * The article list's DAO, as the article repository is handed it: the DAO whose insert adapter
 * writes the `article` table (the database's weatherHourlyDao()).
 */
typealias ArticleListDao = app.data.db2.WeatherDao
