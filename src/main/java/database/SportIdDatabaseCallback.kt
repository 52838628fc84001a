package database

import androidx.room.RoomDatabase
import com.squareup.moshi.Moshi

/** The SportID database's Room callback; it keeps the "sport_id" [moshi] the database's rows are read with. */
class SportIdDatabaseCallback(val moshi: Moshi) : RoomDatabase.Callback()
