package app.data.db2

import db.support.TypeConverters

/** The converters for the date columns of the weather tables. */
fun WeatherConverters.converters(): TypeConverters = lazyHelper
