// Stand-in for the shrunk key that Room's coroutine helper takes (CoroutinesRoom.execute's
// inTransaction choice), under the name the code calls: DEFAULT runs a DAO call on the database's
// query executor, outside a transaction of its own.
package app.database

enum class TransactionKeys {
    DEFAULT,
}
