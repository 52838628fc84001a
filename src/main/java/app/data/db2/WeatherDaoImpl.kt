package app.data.db2

/**
 * The weather converters as the weather insert adapters refer to them.
 */
typealias WeatherDaoImpl = WeatherConverters
