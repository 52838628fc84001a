package dao

/**
 * The weather DAO as the weather repository is handed it.
 */
typealias TrackingDao = WeatherDao
