// Stand-in for Room's shared SQLite statement (SharedSQLiteStatement) under the name the code
// calls: acquire() hands the statement out as a CompiledStatement, release() takes it back.
package room

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import sqlite.CompiledStatement

abstract class SharedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun acquire(): CompiledStatement = CompiledStatement(super.acquire())

    override fun release(statement: SupportSQLiteStatement) {
        // Room recognises its shared statement by identity, so the wrapper is taken off first.
        super.release(if (statement is CompiledStatement) statement.statement else statement)
    }
}
