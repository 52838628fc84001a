/*
 * Sends outgoing chat messages and processes incoming ones: it marks them received on the server,
 * syncs their images, fetches linked shop, purchase, survey or timetable items, evaluates display
 * conditions, fills templates and logs a receipt event. The two send methods hand a SendCallback
 * to the API facade and then stamp lastSendTime. Incoming handling builds uuid lists or
 * ThrottledCallbacks and routes them to the right service facade. Analytics for inserted messages
 * run on a GlobalScope coroutine on Dispatchers.IO, so database lookups happen off the caller's
 * thread. The @Volatile fields make each write visible to other threads.
 */
package app.sync2

import android.app.Application
import app.analytics2.AnalyticsTracker
import app.analytics2.EventParams
import app.auth.ReceiptSource
import app.callbacks.SyncCallback
import app.config.RemoteConfig
import Id.survey.ChatMessageDao
import app.entity.ChatMessage
import app.image.ImageKey
import app.kinds.SenderType
import app.lambdas.DispatchLambda
import app.logging.LogTags
import app.photo.PhotoPayload
import app.store.StoreChange.ChangeKind
import app.tracking.TrackingParams
import app.types.AnalyticsEvent
import app.types.SyncState
import app.ui.lambdas.SurveyLambda
import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.model.condition.Condition
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import com.garnoro.close.model.transfer.ChatMessageUuid
import com.garnoro.close.utils.LogForCrashlyticsException
import kotlin.reflect.jvm.internal.impl.resolve.constants.y_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class ChatMessageSync(
    application: Application,
    val chatMessageDao: ChatMessageDao,
    private val chatMessageApiFacade: ChatMessageApiFacade,
    private val chatService: ChatRepository,
    val imageService: ImageRepository,
    private val purchasedItemCollectionService: PurchaseRepository,
    private val shopProductService: ShopProductRepository,
    val showService: ShowRepository,
    private val surveyService: HeaderBinding,
    private val timetableService: TimetableRepository,
    private val appUserService: AppUserService,
    val smartAccessService: SmartAccessService,
    val socketService: SocketService,
    val templateService: TemplateService,
    private val conditionService: ConditionService,
    private val tracker: AnalyticsTracker
) {
    var callbackHolder: RemoteConfig? = null

    @Volatile var lastFetchTime: Long = 0

    @Volatile var running = false

    /**
     * Stamped with wall-clock milliseconds each time a send call has been handed to the facade.
     */
    @Volatile var lastSendTime: Long = 0

    @Volatile var active = true

    @Volatile var state: SyncState = SyncState.NONE

    fun addChatMessageWithPhoto(
        chatId: Long,
        message: String?,
        photo: String?,
        uuid: String,
        createdAt: Date,
        photoId: PhotoPayload?,
        dispatchLambda: DispatchLambda?
    ) {

        // The last argument is 1 here and 0 in addChatMessage; that value is the only difference
        // between the two callbacks.
        val callback = SendCallback(this, createdAt, photoId, 1)

        chatMessageApiFacade.addChatMessageWithPhoto(chatId, message, photo, uuid, callback, dispatchLambda)
        // Set after the facade call returns, so it records when the request was issued, not any
        // server confirmation.
        lastSendTime = System.currentTimeMillis()
    }

    fun addChatMessage(
        chatId: Long,
        message: String?,
        uuid: String,
        createdAt: Date,
        photoId: PhotoPayload?,
        dispatchLambda: DispatchLambda?
    ) {
        val callback = SendCallback(this, createdAt, photoId, 0)

        chatMessageApiFacade.addChatMessage(chatId, message, uuid, callback, dispatchLambda)
        lastSendTime = System.currentTimeMillis()
    }

    /**
     * Sends a single-uuid receipt whose slot (inserted, updated or deleted) follows the change
     * kind.
     */
    fun markChatMessageReceived(message: ChatMessage, changeKind: ChangeKind, callback: SyncCallback) {
        val chatMessageUuids = arrayListOf(ChatMessageUuid(message.uuid))
        val allMarkChatMessageUuids = AllMarkChatMessageUuids()
        // Matching on ordinal depends on ChangeKind's declaration order; any ordinal other than 0,
        // 1 or 2 leaves every slot unset, yet the receipt is still sent.
        when (changeKind.ordinal) {
            0 -> {
                allMarkChatMessageUuids.setInsertedChatMessageUuids(chatMessageUuids)
            }
            1 -> {
                allMarkChatMessageUuids.setUpdatedChatMessageUuids(chatMessageUuids)
            }
            2 -> {
                allMarkChatMessageUuids.setDeletedChatMessageUuids(chatMessageUuids)
            }
        }

        chatMessageApiFacade.markChatMessagesAsReceived(allMarkChatMessageUuids, ReceiptSource.SYNC, callback)
        // Only insertions are tracked, and the tracking coroutine is not tied to any lifecycle, so
        // it can outlive the caller.
        if (changeKind == ChangeKind.INSERTED) {
            GlobalScope.launch(Dispatchers.IO) {
                trackMessageReceived(message)
            }
        }
    }


    /**
     * Each uuid becomes an ImageKey of type "CHAT_MESSAGE"; for example ["a","b"] yields two keys.
     * An empty list still calls syncImages, with no keys.
     */
    fun syncMessageUuids(
        clientImageUuids: ArrayList<String>,
        successCallBack: SyncCallback,
        failureCallback: y_2
    ) {

        val imageKeys = mutableListOf<ImageKey>()
        for (clientUuid in clientImageUuids)
            imageKeys.add(ImageKey("CHAT_MESSAGE", clientUuid))
        imageService.syncImages(imageKeys, successCallBack, failureCallback)
    }

    // Content messages fetch their attached item first; all others are collected for marking.
    private fun routeMessage(
        chatMessage: ChatMessage,
        changeKind: ChangeKind,
        callback: SyncCallback,
        chatMessageUuids: ArrayList<ChatMessageUuid>
    ) {
        val uuid = chatMessage.uuid
        // Ordinals 5 to 8 depend on the content-type enum's order. Each of these branches fetches
        // the linked item by the message uuid and passes the caller's callback both inside the
        // ThrottledCallback and as the facade's last argument.
        when (chatMessage.contentType().ordinal) {
            5 -> {
                val throttledCallback = ThrottledCallback(this, chatMessage, changeKind, callback, 1)
                shopProductService.shopProductApiFacade.getShopProduct(
                    uuid,
                    y_2(11, DispatchLambda(shopProductService, uuid, throttledCallback, 18)),
                    callback
                )
            }
            6 -> {
                val throttledCallback = ThrottledCallback(this, chatMessage, changeKind, callback, 0)
                purchasedItemCollectionService.purchasedItemCollectionApiFacade.getPurchasedItemCollection(
                    uuid,
                    y_2(18, DispatchLambda(purchasedItemCollectionService, uuid, throttledCallback, 21)),
                    callback
                )
            }
            7 -> {
                val throttledCallback = ThrottledCallback(this, chatMessage, changeKind, callback, 2)
                surveyService.surveyApiFacade.getSurvey(
                    uuid,
                    y_2(19, SurveyLambda(surveyService, 20, throttledCallback)),
                    callback
                )
            }
            8 -> {
                val throttledCallback = ThrottledCallback(this, chatMessage, changeKind, callback, 3)
                timetableService.timetableApiFacade.getTimetable(
                    uuid,
                    y_2(13, DispatchLambda(timetableService, uuid, throttledCallback, 20)),
                    callback
                )
            }
            else -> {
                // Mutates the caller-owned list; only messages outside the four fetched types are
                // collected here.
                chatMessageUuids.add(ChatMessageUuid(uuid))
            }
        }
    }

    /**
     * A missing or empty condition string means the message passes; a parse failure or a null
     * parse result means it fails.
     */
    private fun evaluateCondition(chatMessage: ChatMessage): Boolean {

        if (chatMessage.conditionJson == null || (chatMessage.conditionJson?.length) == null || chatMessage.conditionJson!!.length <= 0)
            return true

        val condition: Condition? =
            try {
                ConditionService.conditionAdapter().parse(chatMessage.conditionJson!!) as Condition?
            }
            catch (e: Exception) {
                // A parse exception is wrapped in a LogForCrashlyticsException, and the condition
                // falls back to null, which returns false.
                LogForCrashlyticsException("Error reading json for Condition", e)
                val item = LogTags.level
                null
            }
        if (condition != null) {
            // Runs before isTrue is read, so the condition is evaluated only after being prepared
            // with this chat's id.
            conditionService.prepare(condition, chatMessage.chatId)
        }
        return condition != null && condition.isTrue
    }

    /**
     * Rewrites the message in place, and only for SHOW or CHAT origins; each non-null text or
     * photo field is replaced by its template-filled value for the chat, while null fields stay
     * null.
     */
    private fun resolveTemplates(chatMessage: ChatMessage) {
        if (chatMessage.origin != SenderType.SHOW && chatMessage.origin != SenderType.CHAT) {
            return
        }

        val text = chatMessage.text
        val photoUrl = chatMessage.photoUrl
        val photoThumbUrl = chatMessage.photoThumbUrl
        val photoTinyUrl = chatMessage.photoTinyUrl
        val chatId = chatMessage.chatId
        if (text != null) {
            chatMessage.text = TemplateService.fillTemplate(templateService, text, chatId)
        }
        if (photoUrl != null) {
            chatMessage.photoUrl = TemplateService.fillTemplate(templateService, photoUrl, chatId)
        }
        if (photoThumbUrl != null) {
            chatMessage.photoThumbUrl = TemplateService.fillTemplate(templateService, photoThumbUrl, chatId)
        }
        if (photoTinyUrl != null) {
            chatMessage.photoTinyUrl = TemplateService.fillTemplate(templateService, photoTinyUrl, chatId)
        }
    }

    private fun trackMessageReceived(chatMessage: ChatMessage) {

        // Nothing is logged if either the chat or its show is not in the local database.
        val chat = chatService.chatDao.findById(chatMessage.chatId)

        if (chat != null) {
            val showId = chat.showId
            val show = showService.showDao.findById(showId)
            if (show != null) {
                val name = AnalyticsEvent.MESSAGE_RECEIVE

                val params = TrackingParams(18)
                EventParams.addShowParams(params, show)
                EventParams.addChatParams(params, chat)
                params.putString("type", "message_type", chatMessage.type.toString())
                params.putString("origin", "message_origin", chatMessage.origin.toString())
                val timeZone = show.timeZone
                val createdAt = chatMessage.createdAt
                EventParams.addDateParams(
                    params,
                    "message",
                    createdAt,
                    timeZone
                )
                // Whole seconds since creation, truncated by integer division: a message created
                // 90,500 ms ago gives 90. The value is negative if createdAt is later than the
                // device clock.
                val elapsed = (Date().time - createdAt.time) / 1000
                params.putLong(elapsed, "secondsElapsed", "seconds_elapsed")
                tracker.logEvent(name, params)
            }
        }
    }
}
