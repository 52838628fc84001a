package converters

import za.F_2

/**
 * The type converter the event database is built with next to db.support.TypeConverters. The
 * DAOs that list it among their required converters read it from the database, which hands out the
 * instance built here over the app's JSON mapper, so its columns are read and written with the same
 * adapters as network responses.
 */
class TypeProvider(private val moshi: F_2)
