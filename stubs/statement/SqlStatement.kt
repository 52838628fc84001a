// Stand-in for the shrunk name of a compiled SQLite statement: the published type.
package statement

typealias SqlStatement = androidx.sqlite.db.SupportSQLiteStatement
