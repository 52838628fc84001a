/*
 * Reconciles the publisher table with a given list in the same way as the invitation sync. It
 * reads all rows, keys them by id, and updates changed publishers or inserts new ones. Whatever is
 * left unmatched is deleted. Inserts and updates go straight through publisherDao, while deletions
 * use deleteAdapter inside explicit database call brackets.
 */
package app.sync2

import androidx.camera.core.impl.utils.executor.g_2
import Id.survey.PublisherDao
import app.entity.Publisher
import com.bumptech.glide.d_2

class PublisherSync (
    private val publisherDao: PublisherDao
) {
    fun syncPublishers(
        newPublishers: List<Publisher>
    ) {

        val query = J2.h_2.a(0, "SELECT * FROM publisher")
        val database = publisherDao.database
        database.b()
        val cursor = d_2.F(database, query, false)
        val currentPublishers = try {
            val idIndex = g_2.o(cursor, "id")
            val uuidIndex = g_2.o(cursor, "uuid")
            val nameIndex = g_2.o(cursor, "name")
            val privacyUrlIndex = g_2.o(cursor, "privacyUrl")
            val publishers = ArrayList<Publisher>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                // uuid, name and privacyUrl may be null; id is read as a plain long.
                val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val privacyUrl = if (cursor.isNull(privacyUrlIndex)) null else cursor.getString(privacyUrlIndex)
                publishers.add(Publisher(id, uuid, name, privacyUrl))
            }
            publishers
        } finally {
            cursor.close()
            query.g()
        }

        val currentPublishersMap =
            currentPublishers.associateBy { it.id } as MutableMap<Long, Publisher>

        // With stored ids {5,6} and new ids {6,7}, publisher 6 is updated only if it differs, 7 is
        // inserted, and 5 is deleted afterwards.
        for (newPublisher in newPublishers) {
            val oldPublisher = currentPublishersMap[newPublisher.id]
            if (oldPublisher != null) {
                currentPublishersMap.remove(oldPublisher.id)
            }

            // A repeated id in newPublishers finds its entry already removed and is inserted
            // again.
            if (oldPublisher != null) {
                if (oldPublisher != newPublisher)
                    publisherDao.update(newPublisher)
            }
            else
                publisherDao.insert(newPublisher)
        }

        // Only publishers stored locally but missing from newPublishers reach this loop; each
        // delete is bracketed separately.
        if (currentPublishersMap.isNotEmpty()) {
            for (oldPublisher in currentPublishersMap.values) {
                database.b()
                database.c()
                try {
                    publisherDao.deleteAdapter.n(oldPublisher)
                    database.p()
                } finally {
                    database.l()
                }
            }
        }
    }
}
