// Stand-in for the shrunk shape of Room's RoomDatabase.Builder: the settings are plain fields and
// build() hands them to the published Room.databaseBuilder.
package roomdb

import android.content.Context
import androidx.room.Room

class DatabaseBuilder<T : androidx.room.RoomDatabase>(
    private val context: Context,
    private val klass: Class<T>,
    private val name: String,
) {
    /** The provided type converter instances, in the order they were added. */
    @JvmField
    val typeConverters: MutableList<Any> = ArrayList()

    @JvmField
    var allowMainThreadQueries: Boolean = false

    /** Whether a missing migration recreates the tables instead of failing. */
    @JvmField
    var fallbackToDestructiveMigration: Boolean = false

    fun build(): T {
        val builder = Room.databaseBuilder(context, klass, name)
        for (converter in typeConverters) builder.addTypeConverter(converter)
        if (allowMainThreadQueries) builder.allowMainThreadQueries()
        if (fallbackToDestructiveMigration) builder.fallbackToDestructiveMigration()
        return builder.build()
    }
}
