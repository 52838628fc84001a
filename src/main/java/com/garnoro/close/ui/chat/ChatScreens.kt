package com.garnoro.close.ui.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.chat.model.ChatMessage
import auth.ApiTokenHolder
import com.garnoro.close.R
import com.garvizo.close.channel.sdk.CloseChannelController
import entity.Chat
import entity.Show
import event.state.EventState
import java.util.UUID
import app.sync2.ShopProductRepository
import app.sync2.HeaderBinding
import app.sync2.saveTimetable
import app.chat.adapter.MessageAdapterType
import app.chat.adapter.ChatAdapterState
import holder.ChatMessageHolder
import app.chat.holder.SurveyMessageViewHolder
import app.chat.holder.PurchaseMessageViewHolder
import app.chat.holder.ProductMessageViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chatadapter.ChatMessageAdapter
import app.chat.survey.SurveyFull
import content.ChatMessageContent
import android.view.LayoutInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import types.MessageKind
import types.SenderType

/**
 * What [ChatController] shows: the chats tab (the chats the app user joined) and one chat's
 * messages, both from the chat API.
 */
object ChatScreens {

    /**
     * The chats tab: the app user is registered with the chat API first when no access token is
     * saved; the current event's channel (its Close code) is joined when the user's chats lack it;
     * then the chats are listed by their show's name. A tap opens the chat.
     */
    fun loadChannels(fragment: Fragment, view: View) {
        val controller = CloseChannelController.getInstance(fragment.requireActivity().application)
        if (ApiTokenHolder.token.isNullOrEmpty()) {
            controller.registerUser(null, null, { listChats(fragment, view, controller, false) }, { showStatus(view, R.string.chat_load_failed) })
        } else {
            listChats(fragment, view, controller, false)
        }
    }

    private fun listChats(fragment: Fragment, view: View, controller: CloseChannelController, joinTried: Boolean) {
        CloseChannelController.graph.chatApiFacadeProvider.get().getChats(
            { chats ->
                val code = EventState.currentEvent.value?.closeCode
                if (!joinTried && !code.isNullOrEmpty() && chats.none { it.first.publicId == code }) {
                    controller.addChannel(code, { listChats(fragment, view, controller, true) }, { listChats(fragment, view, controller, true) })
                } else {
                    GlobalScope.launch(Dispatchers.IO) {
                        storeChats(chats)
                        withContext(Dispatchers.Main) { if (fragment.view != null) showChats(fragment, view, chats) }
                    }
                }
            },
            { showStatus(view, R.string.chat_load_failed) },
        )
    }

    /** Keeps [chats] and their shows in the chat database, where the chat's screens and the chat lookup read them. Blocks. */
    fun storeChats(chats: List<Pair<Chat, Show>>) = chats.forEach { (chat, show) ->
        CloseChannelController.graph.showService().save(show)
        CloseChannelController.graph.chatService().save(chat)
    }

    private fun showChats(fragment: Fragment, view: View, chats: List<Pair<Chat, Show>>) {
        val rows = view.findViewById<LinearLayout>(R.id.chat_rows)
        rows.removeAllViews()
        if (chats.isEmpty()) showStatus(view, R.string.chat_no_chats) else view.findViewById<View>(R.id.chat_status).visibility = View.GONE
        chats.forEach { (chat, show) ->
            rows.addView(TextView(view.context).apply {
                text = show.name
                setOnClickListener {
                    fragment.startActivity(
                        Intent(fragment.requireContext(), ChatActivity::class.java).putExtra("com.garnoro.close.CHAT_ID", chat.id)
                    )
                }
            })
        }
    }

    private fun showStatus(view: View, text: Int) {
        view.findViewById<TextView>(R.id.chat_status).apply {
            setText(text)
            visibility = View.VISIBLE
        }
    }

    /**
     * The message sync of one open chat: each run asks the server for the chat's messages, stores
     * them in the chat database (a new shop product or survey message with the product or survey it
     * carries) and shows them, a survey in its survey row; messages from others that arrived since
     * the last run are notified. A tap on a picture or video opens its viewer; a stored shop product
     * shows in the first-commit product row, whose tap opens the message's detail sheet.
     */
    class MessageSync(private val fragment: Fragment, private val view: View, private val chatId: Long) : Runnable {
        private val facade = CloseChannelController.graph.chatMessageApiFacadeProvider.get()
        private val messageService = CloseChannelController.graph.chatMessageServiceProvider.get()
        private val products = CloseChannelController.graph.let {
            ShopProductRepository(it.shopProductDaoProvider.get(), it.shopProductApiFacadeProvider.get(), it.productService())
        }
        private val surveyService = CloseChannelController.graph.let { HeaderBinding(it.surveyDaoProvider.get(), it.surveyApiFacadeProvider.get()) }

        private val purchases = CloseChannelController.graph.purchasedItemCollectionApiFacadeProvider.get()
        private val timetableFacade = CloseChannelController.graph.timetableApiFacadeProvider.get()
        private val timetables = CloseChannelController.graph.timetableRepositoryProvider.get()
        private val purchasedItems = CloseChannelController.graph.purchasedItemServiceProvider.get().purchasedItemDao

        /** The stored timetables of the messages shown, by message uuid. */
        private var shownTimetables: Map<String, model.MessageMetadata> = emptyMap()

        /** The stored products of the shop product messages shown, by message uuid. */
        private var shownProducts: Map<String, model.ShopProductFull> = emptyMap()

        /** The answers given to the surveys shown, by message uuid. */
        private var shownAnswers: Map<String, List<entity.SurveyAnswer>> = emptyMap()

        /** The uuids of the messages shown; null before the first run. */
        private var known: Set<String?>? = null

        override fun run() {
            // Jobs left ready in the queue (one queued while another run was on) run with the sync.
            GlobalScope.launch(Dispatchers.IO) { queue.run() }
            facade.getChatMessages(chatId, ::store) { failed() }
        }

        /** The chat's upload queue, which sends the typed messages. */
        private val queue = CloseChannelController.graph.queueServiceProvider.get()

        /** The messages and surveys shown last, shown again with the queue's messages when a run fails. */
        private var last: Pair<List<ChatMessage>, Map<String, SurveyFull>> = Pair(emptyList(), emptyMap())

        /**
         * Queues the text typed for the chat and runs the queue; the chat shows again once the
         * queue ran: the message as the server has it, or still queued, marked failed.
         */
        fun send() {
            val input = view.findViewById<EditText>(R.id.chat_input)
            val text = input.text.toString()
            input.setText("")
            GlobalScope.launch(Dispatchers.IO) {
                queue.addChatMessage(chatId, text, UUID.randomUUID().toString())
                withContext(Dispatchers.Main) { run() }
            }
        }

        /** The runs' failure: the status says so, and the last messages show with the queue's. */
        private fun failed() {
            showStatus(view, R.string.chat_load_failed)
            if (known == null) return
            GlobalScope.launch(Dispatchers.IO) {
                val queued = queue.queueItemDao.getChatMessageItems(chatId)
                withContext(Dispatchers.Main) { show(last.first, last.second, queued) }
            }
        }

        private fun store(messages: List<ChatMessage>) {
            GlobalScope.launch(Dispatchers.IO) {
                val queued = queue.queueItemDao.getChatMessageItems(chatId)
                val fresh = messages.filter { !messageService.isStored(it.uuid) }
                messages.forEach(messageService::save)
                val stored = messages.filter { it.type == MessageKind.TIMETABLE }
                    .mapNotNull { m -> timetables.timetableDao.findFor(m.id)?.let { m.id to it } }.toMap()
                val shop = messages.filter { it.type == MessageKind.SHOP_PRODUCT }.mapNotNull { m -> products.findFor(m.id)?.let { m.id to it } }.toMap()
                val surveys = messages.filter { it.type == MessageKind.SURVEY }.mapNotNull { m -> surveyService.findFor(m.id)?.let { m.id to it } }.toMap()
                // The answers already given in this chat to each survey, which its row shows.
                val answers = HashMap<String, List<entity.SurveyAnswer>>()
                surveys.keys.forEach { uuid -> app.sync2.SurveyAnswerLoader(surveyService, uuid, chatId, { given -> if (given != null) answers[uuid] = given }, {}).load() }
                withContext(Dispatchers.Main) {
                    // A product shows in its row once it is stored, with the next run.
                    fresh.filter { it.type == MessageKind.SHOP_PRODUCT }.forEach { message ->
                        products.shopProductApiFacade.getShopProduct(message.id, { product ->
                            GlobalScope.launch(Dispatchers.IO) {
                                app.sync2.ShopProductSyncJob(product, products, message.id).run()
                                withContext(Dispatchers.Main) { run() }
                            }
                        }) { showStatus(view, R.string.chat_load_failed) }
                    }
                    // A ticket's or purchase's items are stored for the purchases viewer, which reads them there.
                    fresh.filter { it.type == MessageKind.TICKET || it.type == MessageKind.PURCHASE }.forEach { message ->
                        purchases.getPurchasedItemCollection(message.id, { collection ->
                            GlobalScope.launch(Dispatchers.IO) { purchasedItems.save(message.id, collection) }
                        }) { /* none stored: the viewer shows no items */ }
                    }
                    // A timetable shows once it is stored, with the next run.
                    fresh.filter { it.type == MessageKind.TIMETABLE }.forEach { message ->
                        timetableFacade.getTimetable(message.id, { timetable ->
                            GlobalScope.launch(Dispatchers.IO) {
                                timetables.saveTimetable(timetable, message.id)
                                withContext(Dispatchers.Main) { run() }
                            }
                        }) { showStatus(view, R.string.chat_load_failed) }
                    }
                    // A survey shows once it is stored, with the next run.
                    fresh.filter { it.type == MessageKind.SURVEY }.forEach { message ->
                        surveyService.surveyApiFacade.getSurvey(message.id, { survey ->
                            GlobalScope.launch(Dispatchers.IO) {
                                surveyService.save(survey)
                                withContext(Dispatchers.Main) { run() }
                            }
                        }) { showStatus(view, R.string.chat_load_failed) }
                    }
                    shownTimetables = stored
                    shownProducts = shop
                    shownAnswers = answers
                    view.findViewById<View>(R.id.chat_status).visibility = View.GONE
                    show(messages, surveys, queued)
                }
            }
        }

        private fun show(messages: List<ChatMessage>, surveys: Map<String, SurveyFull>, queued: List<entity.HeaderData>) {
            if (fragment.view == null) return
            last = Pair(messages, surveys)
            timetableRows.items = emptyList()
            val rows = view.findViewById<LinearLayout>(R.id.chat_rows)
            rows.removeAllViews()
            val carousels = messages.filter { !it.carousel.isNullOrEmpty() }.groupBy { it.carousel }
            messages.forEachIndexed { position, message ->
                // The messages of one carousel show together in one sideways row, at the first one's place.
                val carousel = carousels[message.carousel]
                if (carousel != null) {
                    if (carousel.first() === message) rows.addView(carouselRow(carousel))
                    return@forEachIndexed
                }
                if (message.type == MessageKind.TICKET || message.type == MessageKind.PURCHASE) {
                    val row = PurchaseMessageViewHolder(rows, fragment as ChatController)
                    row.bind(position, ChatMessageContent(message), false, false)
                    rows.addView(row.itemView)
                    return@forEachIndexed
                }
                val timetable = shownTimetables[message.id]
                if (timetable != null) {
                    // A timetable shows in the first-commit timetable holder: its slots as receipt rows, with their begin times.
                    val content = ChatMessageContent(message).also { it.metadata = cardOf(timetable) }
                    timetableRows.items += content
                    val row = ChatMessageHolder(LayoutInflater.from(view.context), rows, timetableState, MessageAdapterType.CHAT)
                    row.bind(position, content, false, false)
                    rows.addView(row.itemView)
                    return@forEachIndexed
                }
                val product = shownProducts[message.id]
                if (product != null) {
                    val row = ProductMessageViewHolder(LayoutInflater.from(view.context), rows, MessageAdapterType.CHAT, false, fragment.parentFragmentManager)
                    row.bind(position, ChatMessageContent(message).also { it.shopProductFull = product }, false, false)
                    rows.addView(row.itemView)
                    return@forEachIndexed
                }
                if (message.type == MessageKind.WEB_PAGE) {
                    // A web page shows in the first-commit link card, whose tap opens it (UrlClickListener).
                    val row = ChatMessageHolder(LayoutInflater.from(view.context), rows, fragment as ChatController, MessageAdapterType.CHAT, 1)
                    row.bind(position, ChatMessageContent(message), false, false)
                    rows.addView(row.itemView)
                    return@forEachIndexed
                }
                val survey = surveys[message.id]
                if (survey != null) {
                    val row = SurveyMessageViewHolder(LayoutInflater.from(view.context), rows, fragment as ChatController, MessageAdapterType.CHAT, fragment.parentFragmentManager)
                    row.bind(position, ChatMessageContent(message).also { it.survey = survey; it.answers = shownAnswers[message.id] }, false, false)
                    rows.addView(row.itemView)
                    return@forEachIndexed
                }
                rows.addView(TextView(view.context).apply {
                    text = message.body
                    when (message.type) {
                        MessageKind.IMAGE -> setOnClickListener { (fragment as ChatController).goToImageViewer(message) }
                        MessageKind.VIDEO -> setOnClickListener { (fragment as ChatController).goToVideoViewer(message) }
                        else -> Unit
                    }
                })
            }
            // The queue's messages that the server does not list yet follow, a failed one marked so.
            queued.filter { item -> messages.none { it.uuid == item.uuid } }.forEach { item ->
                rows.addView(TextView(view.context).apply {
                    text = if (item.status == model.QueueItemStatus.FAILED) "${item.message}\n${context.getString(R.string.failed)}" else item.message
                })
            }
            val before = known
            known = messages.map { it.uuid }.toSet()
            if (before != null) {
                messages.filter { it.uuid !in before && it.senderType != SenderType.APP_USER }.forEach(::notify)
            }
        }

        /** The timetable rows shown; a row whose expand button was tapped shows again with a new run. */
        private val timetableRows = ChatMessageAdapter(fragment as ChatController, MessageAdapterType.CHAT).also {
            it.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = this@MessageSync.run()
            })
        }

        /** Whether each timetable row shows its slots in full or as a strip, kept across runs. */
        private val timetableState = ChatAdapterState(timetableRows, fragment as ChatController)

        /** The stored timetable as the holder's card: its colours, and its slots by begin time in their order. */
        private fun cardOf(stored: model.MessageMetadata) = stored.timetable.let { t ->
            content.MessageMetadata(
                content.TimetableStyle(t.backgroundColor, t.beginTimeColor, t.nameColor, t.separatorColor, t.arrowColor, t.countdownNameColor, t.countdownTimeColor),
                stored.timeSlots.sortedBy { it.sortOrder }.mapNotNull { slot -> slot.beginTime?.let { content.Receipt(slot.name, it) } },
            )
        }

        /** A carousel's messages as bubbles in a sideways list, in their carousel order. */
        private fun carouselRow(messages: List<ChatMessage>): View = RecyclerView(view.context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ChatMessageAdapter(fragment as ChatController, MessageAdapterType.CHAT).also { rows ->
                rows.items = messages.sortedBy { it.carouselSortOrder ?: 0 }.map { ChatMessageContent(it) }
            }
        }

        private fun notify(message: ChatMessage) {
            val context = view.context.applicationContext
            val channelId = context.getString(com.garvizo.close.channel.sdk.R.string.notification_messages_channel_id)
            val notification = Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.title ?: context.applicationInfo.loadLabel(context.packageManager))
                .setContentText(message.body)
                .setAutoCancel(true)
                .build()
            context.getSystemService(NotificationManager::class.java).notify(message.uuid.hashCode(), notification)
        }
    }
}
