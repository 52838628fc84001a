// Stand-in for the shrunk name of the SQLite database handle the generated schema delegate is
// given: the published SupportSQLiteDatabase it wraps answers every call.
package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

class DeleteAdapter(@JvmField val database: SupportSQLiteDatabase) : SupportSQLiteDatabase by database
