// Stand-in for the second name under which the code builds the event database's JSON column
// converters: the app's db.support.TypeConverters.
package dbsupport

typealias JsonTypeConverters = db.support.TypeConverters
