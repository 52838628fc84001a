package dao

/**
 * The weather cache tables, as the database's weatherDao() yields them.
 */
typealias WeatherCacheDao = WeatherDao
