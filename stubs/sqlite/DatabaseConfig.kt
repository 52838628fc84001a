// Stand-in for the configuration of a SQLite open helper: the database name (null for an
// in-memory database).
package sqlite

class DatabaseConfig(@JvmField val name: String?)
