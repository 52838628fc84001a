/*
 * Makes the local invitation table match a given list. It first reads every row into Invitation
 * objects, then keys them by id. Each incoming invitation is inserted if its id is new, or updated
 * if it differs from the stored row. Rows whose ids never appear in the list are deleted. Every
 * write runs separately inside its own database call bracket, with l() in a finally block.
 */
package app.sync2

import androidx.camera.core.impl.utils.executor.g_2
import Id.survey.ChatStoreAdapters
import app.entity.Invitation
import com.bumptech.glide.d_2

class InvitationSync (
    private val invitationDao: ChatStoreAdapters,
    chatService: ChatRepository
) {
    fun syncInvitations(
        newInvitations: List<Invitation>
    ) {

        // The query and its cursor are both released in the finally block, even if reading a row
        // throws.
        val query = J2.h_2.a(0, "SELECT * FROM invitation")
        val database = invitationDao.database
        database.b()
        val cursor = d_2.F(database, query, false)
        val currentInvitations = try {
            // Column indices are resolved by name once, before the loop; only
            // purchasedItemCollectionUuid is read as nullable.
            val idIndex = g_2.o(cursor, "id")
            val chatIdIndex = g_2.o(cursor, "chatId")
            val showIdIndex = g_2.o(cursor, "showId")
            val invitedByUserIdIndex = g_2.o(cursor, "invitedByUserId")
            val purchasedItemCollectionUuidIndex = g_2.o(cursor, "purchasedItemCollectionUuid")
            val invitations = ArrayList<Invitation>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                val chatId = cursor.getLong(chatIdIndex)
                val showId = cursor.getLong(showIdIndex)
                val invitedByUserId = cursor.getLong(invitedByUserIdIndex)
                val purchasedItemCollectionUuid =
                    if (cursor.isNull(purchasedItemCollectionUuidIndex)) null
                    else cursor.getString(purchasedItemCollectionUuidIndex)
                invitations.add(Invitation(id, chatId, showId, invitedByUserId, purchasedItemCollectionUuid))
            }
            invitations
        } finally {
            cursor.close()
            query.g()
        }

        // A repeated id in the table keeps the last row read. The cast relies on associateBy
        // returning a mutable map implementation.
        val currentInvitationsMap =
            currentInvitations.associateBy { it.id } as MutableMap<Long, Invitation>

        for (newInvitation in newInvitations) {
            val oldInvitation = currentInvitationsMap[newInvitation.id]
            if (oldInvitation != null) {
                // Removing matched ids leaves only the rows absent from the new list. With stored
                // ids {1,2,3} and new ids {2,4}, id 2 is compared, 4 is inserted, and 1 and 3 are
                // deleted.
                currentInvitationsMap.remove(oldInvitation.id)
                // Uses equals, so an unchanged invitation causes no write. A repeated id in
                // newInvitations finds its entry already removed and takes the insert branch.
                if (oldInvitation != newInvitation) {
                    database.b()
                    database.c()
                    try {
                        invitationDao.updateAdapter.n(newInvitation)
                        database.p()
                    } finally {
                        database.l()
                    }
                }
            }
            else {
                database.b()
                database.c()
                try {
                    invitationDao.insertionAdapter.insert(newInvitation)
                    database.p()
                } finally {
                    database.l()
                }
            }
        }

        // Each leftover row is deleted in its own bracket, so rows deleted before a failure stay
        // deleted.
        if (currentInvitationsMap.isNotEmpty()) {
            for (invitation in currentInvitationsMap.values) {
                database.b()
                database.c()
                try {
                    invitationDao.deleteAdapter.n(invitation)
                    database.p()
                } finally {
                    database.l()
                }
            }
        }
    }
}
