// Stand-in for a compiled SQLite statement as Room hands it out from a shared statement: the
// published SupportSQLiteStatement, kept so that Room can take it back.
package sqlite

import androidx.sqlite.db.SupportSQLiteStatement

class CompiledStatement(@JvmField val statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement
