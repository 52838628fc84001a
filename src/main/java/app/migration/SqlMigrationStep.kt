package app.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One step of the event database's schema, from [startVersion] to [endVersion]; [kind] tells the
 * steps this class stands for apart (the first commit numbers them 0 to 21). The first commit holds
 * no statements for any step, so none runs: the database builder keeps its destructive fallback.
 */
class SqlMigrationStep(startVersion: Int, endVersion: Int, @JvmField val kind: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        throw UnsupportedOperationException("No statements for migration $startVersion to $endVersion (kind $kind)")
    }
}
