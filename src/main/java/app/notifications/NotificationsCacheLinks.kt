package app.notifications

import androidx.room.RoomDatabase
import app.data.db2.CheckpointDao
import event.state.EventState

/** The id of the selected event, whose notifications the screen shows. */
val EventState.eventId: Long
    get() = raceId

/** The database the cached notifications live in. */
val CheckpointDao.db: RoomDatabase
    get() = database
