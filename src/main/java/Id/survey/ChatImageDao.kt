package Id.survey

import androidx.camera.core.impl.utils.executor.g_2
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.bumptech.glide.d_2
import com.garnoro.close.persistence.CloseDatabase
import converters.Converters
import image.ImageKey
import model.ChannelSetting

/**
 * The stored settings of public chat images (`public_image`), one row per image key: the key as
 * the converters store it, the image data and the processing flag.
 */
class ChatImageDao(val database: CloseDatabase) {
    val insertionAdapter: EntityInsertionAdapter<ChannelSetting> =
        object : EntityInsertionAdapter<ChannelSetting>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `public_image` (`imageKey`,`imageData`,`averAr`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ChannelSetting) {
                statement.bindString(1, Converters.fromImageKey(entity.imageKey)!!)
                statement.bindString(2, entity.imageData)
                statement.bindLong(3, if (entity.averAr) 1L else 0L)
            }
        }

    val updateAdapter = EntityUpdateHandler(this, database, 0)

    /** The setting stored for [imageKey], or null when none is. */
    fun getSetting(imageKey: ImageKey): ChannelSetting? {
        val query = J2.h_2.a(1, "SELECT * FROM public_image WHERE imageKey = ?")
        query.bindString(1, Converters.fromImageKey(imageKey)!!)
        database.assertNotMainThread()
        val cursor = d_2.F(database, query, false)
        try {
            if (!cursor.moveToFirst()) return null
            return ChannelSetting(
                imageKey,
                cursor.getString(g_2.o(cursor, "imageData")),
                cursor.getInt(g_2.o(cursor, "averAr")) != 0,
            )
        } finally {
            cursor.close()
            query.g()
        }
    }
}
