package app.event.refresh

import androidx.room.CoroutinesRoom
import app.data.db2.EventSettingsDao
import app.data.db2.FavouriteEventsDao
import app.event.ui.EventCategoryEntity
import java.util.concurrent.Callable
import tasks.IndexedCallable

/*
 * The DAO writes that the refresh steps call by name, run as suspend calls in their own
 * transaction through the DAOs' own statements.
 */

/** Stores [entity] over the cached category with the same id (or adds it). */
suspend fun FavouriteEventsDao.insert(entity: EventCategoryEntity) {
    CoroutinesRoom.execute(database, true, Callable { insertAdapter.insert(entity) })
}

/** Removes the stored event settings, with the DAO's delete statement. */
suspend fun EventSettingsDao.deleteSettings() {
    CoroutinesRoom.execute(__db, true, IndexedCallable(4, this))
}
