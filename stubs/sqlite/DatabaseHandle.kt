// Stand-in for a handle on an open SQLite database, handed out for a registered entry.
package sqlite

class DatabaseHandle(@JvmField val entry: DatabaseEntry)
