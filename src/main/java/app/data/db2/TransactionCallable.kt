package app.data.db2

import nu.veldezo.event_core.data.model.Race
import java.util.concurrent.Callable

/**
 * A write of a [RaceDao] run inside a transaction: kind 4 upserts one race, kind 6 a list of
 * races. The two constructors follow the argument order of the two call sites.
 */
class TransactionCallable private constructor(val dao: RaceDao, val kind: Int, val argument: Any) : Callable<Unit> {

    /** Writes the single [race]. */
    constructor(dao: RaceDao, kind: Int, race: Race) : this(dao, kind, race as Any)

    /** Writes every race of [races]. */
    constructor(races: java.util.ArrayList<*>, kind: Int, dao: RaceDao) : this(dao, kind, races as Any)

    override fun call() {
        dao.__db.runInTransaction {
            when (kind) {
                4 -> dao.__insertAdapterOfRace.insert(argument)
                6 -> dao.__insertAdapterOfRace.insert(argument as List<*>)
                else -> throw IllegalArgumentException("Unknown kind $kind")
            }
        }
    }
}
