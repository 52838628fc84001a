package providers

import androidx.room.RoomDatabase
import db.support.TypeConverters

/**
 * Resolves the type converters a DAO reads and writes its JSON columns with. [slot] is the DAO's
 * slot among the database's DAOs; every slot uses the converters the database was built with.
 */
class LazyProvider(private val database: RoomDatabase, private val slot: Int) : () -> TypeConverters {
    override fun invoke(): TypeConverters =
        database.getTypeConverter(TypeConverters::class.java)
            ?: throw IllegalStateException("No TypeConverters registered for DAO slot $slot")
}
