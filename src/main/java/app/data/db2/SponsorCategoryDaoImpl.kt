package app.data.db2

import androidx.room.RoomDatabase
import db.support.Converters

/** DAO of the `sponsor_category` table; its JSON columns are written with [converters]. */
class SponsorCategoryDaoImpl(val database: RoomDatabase) {
    val converters: Lazy<Converters> = lazy {
        database.getTypeConverter(Converters::class.java)
            ?: throw IllegalStateException("No Converters registered")
    }
}
