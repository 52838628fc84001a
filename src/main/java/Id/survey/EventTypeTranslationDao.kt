/*
 * Reads the whole event_type_translation table into one EventTypeTranslation per row, in cursor
 * order, blocking the calling thread.
 */
package Id.survey

import androidx.camera.core.impl.utils.executor.g_2
import com.bumptech.glide.d_2
import com.garnoro.close.persistence.CloseDatabase
import entity.EventTypeTranslation

/**
 * The stored translations of event types (`event_type_translation`).
 */
class EventTypeTranslationDao(val database: CloseDatabase) {
    /** Every stored translation, read on the calling (background) thread. */
    fun translationSync(): List<EventTypeTranslation> {
        val query = J2.h_2.a(0, "SELECT * FROM event_type_translation")
        // Room's assertNotMainThread throws when this runs on the main thread, and it does so
        // before the cursor is opened.
        database.assertNotMainThread()
        val cursor = d_2.F(database, query, false)
        try {
            val eventTypeIndex = g_2.o(cursor, "eventType")
            val labelIndex = g_2.o(cursor, "label")
            val translationIndex = g_2.o(cursor, "translation")
            val idIndex = g_2.o(cursor, "id")
            // The list is presized to the row count, and an empty table gives an empty list.
            val translations = ArrayList<EventTypeTranslation>(cursor.count)
            while (cursor.moveToNext()) {
                translations.add(
                    EventTypeTranslation(
                        cursor.getString(eventTypeIndex),
                        cursor.getString(labelIndex),
                        cursor.getString(translationIndex),
                        cursor.getLong(idIndex),
                    )
                )
            }
            return translations
        } finally {
            // This runs even when a read throws: the cursor is closed first, then query.g() is
            // called.
            cursor.close()
            query.g()
        }
    }
}
