package db.support

/**
 * The event database's column converters under the name the cache adapters use; the same class as
 * [TypeConverters].
 */
typealias Converters = TypeConverters
