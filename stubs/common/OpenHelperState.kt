// Stand-in for the shrunk state of a lazily opened SQLite helper: the configuration it opens with,
// the registry of open databases it looks in, and whether it has been activated.
package common

import sqlite.DatabaseConfig
import sqlite.DatabaseRegistry

class OpenHelperState(
    @JvmField val config: DatabaseConfig,
    @JvmField val registry: DatabaseRegistry,
) {
    @Volatile
    private var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isActive(): Boolean = active
}
