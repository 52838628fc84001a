/*
 * Reconciles the local database with a HomeSpace snapshot from the server, then passes the
 * snapshot to a result handler on the main thread. The single suspend method first compares shows
 * by id with the stored ones, inserting, updating or deleting them and dropping image metadata of
 * removed shows. It then does the same for chats, saving per-chat local state whose presence and
 * unread count come from the snapshot. When the cached user is no longer among a chat's members,
 * the purchased item collections attached to that chat's messages are released. Invitations,
 * publishers, event type translations and the unread discovery count are stored last, and the
 * callback runs at the very end.
 */
package app.sync2

import androidx.core.content.edit
import app.channel.ChannelResultHandler
import app.enums.ChatPresenceState
import app.enums.ImageType
import app.image.ImageKey
import app.model.ChatState
import app.util3.AppUtils
import com.garnoro.close.model.transfer.HomeSpace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the database services, one snapshot and one handler; the snapshot is fixed at
 * construction, so each snapshot needs its own instance.
 */
class HomeSpaceSync(
    private val db: AppUserService,
    private val space: HomeSpace,
    private val callback: ChannelResultHandler
) {
    /**
     * Must be called from a coroutine, and a main dispatcher must exist for the final switch. No
     * exception is caught here, so a failing DAO call stops the sync partway and the callback is
     * never reached.
     */
    suspend fun sync() {
        val serverShows = space.shows
        val showService = db.showService
        val showDao = showService.showDao
        // Stored shows keyed by id; each id found in the snapshot is removed, so the entries left
        // afterwards are shows the server no longer has. Example: stored {1,2,3} and server {2,4}
        // insert 4 and leave {1,3} for deletion.
        val oldShows = showDao.getAllShows().associateBy { it.id }.toMutableMap()
        val imageRepository = showService.imageRepository

        for (newShow in serverShows) {
            val oldShow = oldShows[newShow.id]
            // Removing the id before the branch below keeps this show out of the deletion pass.
            if (oldShow != null) {
                oldShows.remove(oldShow.id)
            }

            if (oldShow == null) {
                showDao.addShow(newShow)
                imageRepository.saveImageMetas(newShow.images)
            } else {
                // The row is rewritten only when it differs from the stored one, but image
                // metadata is saved in both branches.
                if (oldShow != newShow) {
                    showDao.updateShow(newShow)
                }
                imageRepository.saveImageMetas(newShow.images)
            }
        }

        // cleanup old shows
        for (oldShow in oldShows.values) {
            showDao.deleteShow(oldShow)
            // cleanup images
            oldShow.images?.forEach { image ->
                val key = image.key
                // Image data and metadata are removed only for keys that still have public
                // metadata, so keys already cleaned up are skipped.
                val imageMeta = imageRepository.imageDao.getPublicImageMeta(key)
                if (imageMeta != null) {
                    imageRepository.deleteImage(image.key)
                    imageRepository.imageDao.deletePublicImageMeta(imageMeta)
                }
            }
        }

        val currentUser = db.getCachedAppUser()
        val serverChats = space.chats
        val chatService = db.chatService
        val chatDao = chatService.chatDao
        val oldChats = chatDao.getAllChats().associateBy { it.id }.toMutableMap()
        val localChatStateDao = chatService.localChatStateDao
        val chatMessageDao = chatService.chatMessageDao
        val purchaseRepository = chatService.purchaseRepository
        val purchasedItemCollectionDao = purchaseRepository.purchasedItemCollectionDao

        for (newChat in serverChats) {
            val chatId = newChat.id
            val showId = newChat.showId
            // Without a cached user this is null, and the membership test then looks for a null
            // id.
            val currentUserId = currentUser?.userId

            val presence = if (newChat.userIds.contains(currentUserId)) ChatPresenceState.JOINED else ChatPresenceState.REMOVED

            val oldChat = oldChats[chatId]

            // A chat with no stored local state starts from a fresh ChatState, so presenceChanged
            // compares against that default presence.
            var chatState = localChatStateDao.getLocalChatState(chatId)
            if (chatState == null) {
                chatState = ChatState(chatId = chatId)
            }
            val presenceChanged = chatState.presenceState != presence
            // Only the unread count and presence come from the snapshot; all other local state
            // fields are kept by copy.
            val newChatState = chatState.copy(unreadMessages = newChat.unreadMessages, presenceState = presence)

            if (oldChat != null) {
                oldChats.remove(oldChat.id)
                localChatStateDao.saveLocalChatState(newChatState)

                if (oldChat != newChat) {
                    chatDao.updateChat(newChat)

                    // the chat now belongs to another show: load that show's images
                    if (oldChat.showId != newChat.showId) {
                        val imageRepo = chatService.imageRepository
                        // showId is the new chat's show. Both fetches are launched in GlobalScope,
                        // so sync does not wait for them and they may still run after the
                        // callback.
                        val backgroundKey = ImageKey(ImageType.SHOW_BACKGROUND.name, showId)
                        GlobalScope.launch(Dispatchers.Default) {
                            imageRepo.fetchImage(backgroundKey)
                        }
                        val coverKey = ImageKey(ImageType.SHOW_COVER.name, showId)
                        GlobalScope.launch(Dispatchers.Default) {
                            imageRepo.fetchImage(coverKey)
                        }
                    }
                }

                // Cleanup runs only on a transition into REMOVED; a chat whose stored state is
                // already REMOVED is skipped, and newly inserted chats never reach this branch.
                if (presenceChanged && presence == ChatPresenceState.REMOVED) {
                    // the user left the chat: release the purchased item collections of its messages
                    val messages = chatMessageDao.getAllChatMessagesByChatIdOrdered(chatId)
                    messages.forEach { message ->
                        val uuid = message.uuid

                        // Null when the message has no purchased item collections, in which case
                        // nothing is done for that message.
                        val chatMessageWithItems = purchasedItemCollectionDao.getChatMessageWithPurchasedItemCollections(uuid)
                        chatMessageWithItems?.let {
                            it.collections.forEach { collection ->
                                collection.items.forEach { item ->
                                    val purchasedItem = item.purchasedItem
                                    // Image metadata of every item is deleted before its
                                    // collection is deleted.
                                    if (purchasedItem.images != null) {
                                        purchasedItem.images.forEach { imageWithUrl ->
                                            val imageMeta = purchaseRepository.imageRepository.imageDao.getPublicImageMeta(imageWithUrl.key)
                                            if (imageMeta != null) {
                                                purchaseRepository.imageRepository.imageDao.deletePublicImageMeta(imageMeta)
                                            }
                                        }
                                    }
                                }

                                purchaseRepository.deleteCollection(collection)

                                collection.items.forEach { item ->
                                    if (item.purchasedItem.itemId == 1402L) {
                                        purchasedItemCollectionDao.updatePurchasedItem(item.purchasedItem)
                                    }
                                }

                                // The collection is looked up again after deletion, and the block
                                // below, which ends by deleting the message, runs only when it
                                // still loads and has no items.
                                val reloaded = purchasedItemCollectionDao.getCollectionByUuid(collection.collection.uuid)
                                if (reloaded != null && reloaded.items.isEmpty()) {
                                    val link = purchasedItemCollectionDao.getChatLinkByMessageUuid(uuid)
                                    if (link != null) {
                                        purchasedItemCollectionDao.saveChatLink(link)

                                        val collUuid = link.collectionUuid
                                        // When no chat link points to the linked collection any
                                        // more, its items' image metadata is removed and the
                                        // collection is deleted.
                                        val links = purchasedItemCollectionDao.getChatLinksByCollectionUuid(collUuid)
                                        if (links.isEmpty()) {
                                            val fullColl = purchasedItemCollectionDao.getCollectionByUuid(collUuid)
                                            if (fullColl != null) {
                                                fullColl.items.forEach { item ->
                                                    val purchasedItem = item.purchasedItem
                                                    if (purchasedItem.images != null) {
                                                        purchasedItem.images.forEach { imageWithUrl ->
                                                            val imageMeta = purchaseRepository.imageRepository.imageDao.getPublicImageMeta(imageWithUrl.key)
                                                            if (imageMeta != null) {
                                                                purchaseRepository.imageRepository.imageDao.deletePublicImageMeta(imageMeta)
                                                            }
                                                        }
                                                    }
                                                }

                                                purchaseRepository.deleteCollection(fullColl)

                                                purchasedItemCollectionDao.updateCollection(fullColl.collection)
                                            }
                                        }
                                    }
                                    chatMessageDao.deleteByUuid(message.uuid)
                                }
                            }
                        }
                    }
                }
            } else {
                chatDao.insertChat(newChat)
                localChatStateDao.saveLocalChatState(newChatState)
            }
        }

        // remove chats that are no longer on the server
        for (oldChat in oldChats.values) {
            // Chats left in the map were absent from the snapshot; only the chat row is deleted
            // here, while their local state and messages are left untouched by this method.
            chatDao.deleteChat(oldChat)
        }

        // Save invitations
        db.invitationService.saveInvitations(space.invitations)

        // Save publishers
        db.publisherService.savePublishers(space.publishers)

        // Save event types
        db.eventTypeService.saveEventTypeTranslations(space.eventTypeTranslations)

        // The unread discovery count is written to the app preferences; edit without commit
        // applies the change asynchronously.
        val unreadDiscoveryItems = space.unreadDiscoveryItems
        AppUtils.getAppPreferences(db.context).edit {
            putLong("com.garnoro.close.UNREAD_DISCOVERY_ITEMS", unreadDiscoveryItems)
        }

        // The handler runs on the main thread and receives the same snapshot object that was just
        // synced.
        withContext(Dispatchers.Main) {
            callback.handleResult(space)
        }
    }
}
