// Stand-in for the shrunk name of the SQLite statement that Room binds: the published type.
package sqlite

typealias SupportSQLiteStatement = androidx.sqlite.db.SupportSQLiteStatement
