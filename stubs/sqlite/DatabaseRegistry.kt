// Stand-in for the registry of open SQLite databases, keyed by database name; callers lock the
// registry itself around compound steps.
package sqlite

class DatabaseRegistry {
    private val entries = HashMap<String?, DatabaseEntry>()

    fun register(entry: DatabaseEntry) {
        synchronized(this) {
            entries[entry.name] = entry
        }
    }

    fun find(name: String?): DatabaseEntry? = synchronized(this) { entries[name] }
}
