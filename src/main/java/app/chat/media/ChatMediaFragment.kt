/*
 * Shows a chat's image and video messages, along with its queued photo uploads, in a pager with a
 * selector strip, and keeps the chosen item across recreation. onCreateView builds the binding,
 * and onViewCreated copies the arguments into ChatMessageViewModel, wires the adapter and click
 * handlers, and feeds two Room live queries into the view model's messages. Each messages emission
 * refills messageContents, refreshes the adapter and calls scrollToSelectedMessage, which moves
 * the pager to the item matching messageUuid or queueItemId. onSaveInstanceState and
 * onViewStateRestored carry that choice through saved state, and binding is only set between
 * onCreateView and onDestroyView.
 */
package app.chat.media

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.garnoro.close.ui.library.CloseVerticalViewPager
import com.garnoro.close.utils.ImageSelectorScrollView
import Id.survey.ChatMessageLoader
import Id.survey.MultiTypeHandler
import Id.survey.QueueItemsCallable
import db.DashboardBinding
import entity.HeaderData
import gallery.ChatMessageViewModel
import gallery.ClickHandler
import gallery.MediaPagerAdapter
import gallery.PageChangeListener
import gallery.sendChatMessageTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.ChatMessage
import model.ChatMessageContent
import model.HeaderContent
import model.MessageContent
import paging.PagingSelector
import room.RoomSqlQuery
import storage.SqlQuery
import store.ExtraStoreState
import app.coroutine2.H_2
import widget.ViewPager3

class ChatMediaFragment : BaseFragment() {
    /**
     * Set only in onCreateView and nulled in onDestroyView, so every binding!! in this class
     * assumes the view currently exists.
     */
    var binding: DashboardBinding? = null

    var chatViewModel: ChatMessageViewModel? = null
    /**
     * The same list instance is handed to MediaPagerAdapter, so it is refilled in place and the
     * adapter notified; assigning a new list would leave the adapter reading the old one.
     */
    val messageContents = ArrayList<MessageContent>()
    var mediaAdapter: MediaPagerAdapter? = null
    /**
     * Assigned only in onViewCreated, and only when both context and activity are present;
     * scrollToSelectedMessage reads it, so it throws if that assignment was skipped.
     */
    lateinit var pagingSelector: PagingSelector
    /**
     * Position in messageContents last chosen by scrollToSelectedMessage; stays null until a match
     * is found, and onSaveInstanceState saves nothing while it is null.
     */
    var selectedIndex: Int? = null
    val pendingItems = ArrayList<MessageContent>()
    var photoUri: Uri? = null

    val pageChangeListener = PageChangeListener(this, 0)

    /**
     * Cancels the preview of a chat message, hides four overlay views, then starts
     * sendChatMessageTask in GlobalScope, so the job is not cancelled with this fragment.
     */
    fun showContent(messageContent: MessageContent) {
        if (messageContent is ChatMessageContent) {
            messageContent.message.cancelPreview()
        }

        binding!!.badge.setVisibility(View.GONE)
        binding!!.titleText.setVisibility(View.GONE)
        binding!!.slider.setVisibility(View.GONE)
        binding!!.captionText.setVisibility(View.GONE)
        val viewModel = chatViewModel
        val tracker = tracker
        // With no view model or tracker the overlays are still hidden, but no task is started.
        if (viewModel != null && tracker != null) {
            GlobalScope.launch(H_2.a) {
                sendChatMessageTask(messageContent, viewModel, tracker)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The temporary photo is deleted for any camera result, whatever resultCode is; clearing
        // photoUri keeps a later result from deleting it again.
        if (requestCode == REQUEST_CAMERA && photoUri != null) {
            val resolver = if (context != null) context!!.getContentResolver() else null
            resolver?.delete(photoUri!!, null, null)
            photoUri = null
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Installs the shared handler before the layout is inflated.
        MultiTypeHandler.instance = MultiTypeHandler(17, ExtraStoreState(context, 3))

        val root = inflater.inflate(2131558534, container, false)
        // Holds the ID being checked and is advanced before each lookup, so the exception below
        // names the first view the layout lacks.
        var missingId = 2131362199
        val image = ViewBindings.findChildViewById<ImageView>(root, 2131362199)
        if (image != null) {
            val layout = root as ConstraintLayout
            missingId = 2131362631
            if (ViewBindings.findChildViewById<Guideline>(root, 2131362631) != null) {
                missingId = 2131362693
                val contentView = ViewBindings.findChildViewById<ImageSelectorScrollView>(root, 2131362693)
                if (contentView != null) {
                    missingId = 2131362698
                    val pager = ViewBindings.findChildViewById<CloseVerticalViewPager>(root, 2131362698)
                    if (pager != null) {
                        missingId = 2131363152
                        val secondImage = ViewBindings.findChildViewById<ImageView>(root, 2131363152)
                        if (secondImage != null) {
                            missingId = 2131363154
                            val text = ViewBindings.findChildViewById<TextView>(root, 2131363154)
                            if (text != null) {
                                missingId = 2131363259
                                val thirdImage = ViewBindings.findChildViewById<ImageView>(root, 2131363259)
                                if (thirdImage != null) {
                                    missingId = 2131363266
                                    val secondText = ViewBindings.findChildViewById<TextView>(root, 2131363266)
                                    if (secondText != null) {
                                        // Reached only when all eight views were found.
                                        binding = DashboardBinding(
                                            layout, image, contentView,
                                            pager, secondImage, text, thirdImage,
                                            secondText
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.getResources()
            .getResourceName(missingId))
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val index = selectedIndex
        if (index != null) {
            // Assumes selectedIndex still lies within messageContents.
            val selected: MessageContent = messageContents.get(index)
            if (selected is ChatMessageContent) {
                // The -1 marks "no queued item" for onViewStateRestored.
                outState.putString("SelectedChatMessageContent", selected.message.uuid)
                outState.putLong("SelectedQueuedChatMessageContent", -1L)
            } else if (selected is HeaderContent) {
                // A queued upload saves a null UUID plus its item id, so only one of the two keys
                // ever identifies the selection.
                outState.putString(
                    "SelectedChatMessageContent",
                    null
                )
                outState.putLong("SelectedQueuedChatMessageContent", selected.item.id)
            }
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment's own store, so the view model and its selection fields outlive
        // view recreation.
        val viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(ChatMessageViewModel::class.java)
        chatViewModel = viewModel
        viewModel.run {
            // Bundle.getLong and getBoolean return 0 or false for absent keys, so these fields are
            // null only when there are no arguments at all.
            messageUuid = (arguments?.getString("ARGS_KEY_CHAT_MESSAGE_UUID"))
            queueItemId = (arguments?.getLong("ARGS_KEY_QUEUE_ITEM_ID"))
            chatId = (arguments?.getLong("ARGS_KEY_CHAT_ID"))
            sticky = (arguments?.getBoolean("ARGS_KEY_STICKY"))
        }

        val context = context
        if (context != null) {
            val activity = getActivity()
            if (activity != null) {
                pagingSelector = PagingSelector(activity, context)
            }
        }

        (binding!!.footer as ViewPager3).setOffscreenPageLimit(2)
        val adapterContext = getContext()
        if (adapterContext != null) {
            // Shares messageContents with the adapter, as noted on the field.
            mediaAdapter = MediaPagerAdapter(this, messageContents, adapterContext)
            (binding!!.footer as ViewPager3).setAdapter(mediaAdapter)
            (binding!!.footer as ViewPager3).setOnPageChangeListener(pageChangeListener)
        }

        binding!!.marker.setOnClickListener(ClickHandler(this, 0))

        binding!!.slider.setOnClickListener(ClickHandler(this, 1))

        binding!!.badge.setOnClickListener(ClickHandler(this, 2))

        binding!!.titleText.setOnClickListener(ClickHandler(this, 3))

        subscribeUi(viewModel)

        viewModel.messages.observe(getViewLifecycleOwner()) { contents ->
            messageContents.clear()
            messageContents.addAll(contents)
            mediaAdapter?.notifyDataSetChanged()
            // Runs after every refill, so a selection from arguments or saved state is applied
            // once matching rows arrive.
            scrollToSelectedMessage()
        }

        // Send status changes only redraw the pages; the list itself is unchanged.
        viewModel.sendStatus.observe(getViewLifecycleOwner()) {
            mediaAdapter?.notifyDataSetChanged()
        }

        val currentViewModel = this.chatViewModel
        if (currentViewModel != null) {
            val chatId = currentViewModel.chatId
            val sticky = currentViewModel.sticky
            // Without both chatId and sticky no query is attached, and messages gets no rows from
            // here.
            if (chatId != null && sticky != null) {
                val messages = currentViewModel.messages
                val chatMessageDao = currentViewModel.chatMessageService.chatMessageDao
                // Picks this chat's IMAGE and VIDEO rows with the given sticky flag, with
                // sortOrder, then messageTime, then uuid breaking ties.
                val chatMessageQuery = RoomSQLiteQuery.acquire(
                    "SELECT * FROM chat_message WHERE chatId = ? AND sticky =? AND (type = 'IMAGE' OR type = 'VIDEO') order by sortOrder asc, messageTime asc, uuid asc",
                    2
                )
                chatMessageQuery.bindLong(1, chatId)
                // Room binds indexes from 1, and sticky is stored as 1 or 0.
                chatMessageQuery.bindLong(2, if (sticky) 1L else 0L)
                // The loader runs again each time the chat_message table is invalidated, so edits
                // show up without a reload.
                val chatMessages = chatMessageDao.database.invalidationTracker.createLiveData(
                    arrayOf("chat_message"),
                    true,
                    ChatMessageLoader(chatMessageDao, RoomSqlQuery(chatMessageQuery), 1)
                )
                // Sets messages to this source's rows alone; since the queue source below also
                // calls setValue, messages holds whichever list arrived last rather than a merge.
                messages.addSource(chatMessages) { chatMessageList ->
                    currentViewModel.messages.setValue((chatMessageList as List<ChatMessage>).map { ChatMessageContent(it) })
                }

                val queueItemDao = currentViewModel.queueService.queueItemDao
                // Selects photo-upload queue items for this chat that are past PREPARING, oldest
                // id first.
                val queueItemQuery = RoomSQLiteQuery.acquire(
                    "SELECT * FROM queue_item WHERE type = 'ADD_CHAT_MESSAGE_WITH_PHOTO' AND chatId = ? AND status != 'PREPARING' order by id asc",
                    1
                )
                queueItemQuery.bindLong(1, chatId)
                val queueItems = queueItemDao.database.invalidationTracker.createLiveData(
                    arrayOf("queue_item"),
                    true,
                    QueueItemsCallable(queueItemDao, SqlQuery(queueItemQuery), 1)
                )
                messages.addSource(queueItems) { queueItemList ->
                    currentViewModel.messages.setValue((queueItemList as List<HeaderData>).map { HeaderContent(it) })
                }
            }
        }
    }

    public override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Runs after onViewCreated, so restored values override the ones just taken from
        // arguments.
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            if (this.chatViewModel != null) {
                this.chatViewModel!!.messageUuid =
                    savedInstanceState.getString("SelectedChatMessageContent")
            }
            // getLong gives 0 for an absent key, so a bundle saved with no selection sets
            // queueItemId to 0 rather than null, and messageUuid becomes null.
            if (savedInstanceState.getLong("SelectedQueuedChatMessageContent") != -1L) {
                if (this.chatViewModel != null) {
                    this.chatViewModel!!.queueItemId =
                        savedInstanceState.getLong("SelectedQueuedChatMessageContent", 0L)
                }
            } else {
                if (this.chatViewModel != null) {
                    this.chatViewModel!!.queueItemId = null
                }
            }
        }
    }

    /**
     * Returns true only if storage write access is already granted; otherwise it asks for it with
     * REQUEST_WRITE_PERMISSION and returns false, so the caller must try again later.
     */
    fun ensureStoragePermission(): Boolean {
        val activity = getActivity()
        if (activity != null && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        val requester = getActivity()
        if (requester != null) {
            ActivityCompat.requestPermissions(
                requester,
                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_WRITE_PERMISSION
            )
        }
        return false
    }

    fun scrollToSelectedMessage() {
        val messages = this.messageContents
        val pager: ViewPager3 = this.binding!!.footer as ViewPager3
        val contentView = this.binding!!.contentView

        // An empty list leaves the pager, selector and selectedIndex unchanged.
        if (messages.isEmpty()) {
            return
        }

        val onPageSelected = { position: Int -> pager.setCurrentItem(position) }
        // Re-attaches the selector to the whole current list on every call, with a callback that
        // moves the pager to the tapped position.
        pagingSelector.attach(contentView, messages, onPageSelected, 1)

        // The first index that matches either id wins: with queueItemId 5 and the list [queued
        // item 5, chat message with the wanted UUID], index 0 is chosen.
        for (i in messages.indices) {
            if (chatViewModel?.messageUuid != null && messages.get(i) is ChatMessageContent) {
                val content = messages.get(i) as ChatMessageContent
                if (content.message.uuid == chatViewModel?.messageUuid) {
                    // showContent is called here only on the very first selection, and only when
                    // the match sits at index 0.
                    if (selectedIndex == null && i == 0) {
                        showContent(content)
                    }
                    pager.populatePending = false
                    pager.setCurrentItemInternal(i, 0, false, false)
                    // Recording the index lets onSaveInstanceState save this item and keeps later
                    // refills from calling showContent again.
                    selectedIndex = i
                    pagingSelector.select(i)
                    return
                }
            } else if (chatViewModel?.queueItemId != null && messages.get(i) is HeaderContent) {
                val headerContent = messages.get(i) as HeaderContent
                val viewModel = chatViewModel
                if (viewModel != null) {
                    val queueItemId = viewModel.queueItemId
                    if (queueItemId != null && headerContent.item.id == queueItemId) {
                        pager.populatePending = false
                        pager.setCurrentItemInternal(i, 0, false, false)
                        selectedIndex = i
                        pagingSelector.select(i)
                        return
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Compared in onActivityResult to decide whether to delete photoUri.
         */
        private const val REQUEST_CAMERA = 1

        private const val REQUEST_WRITE_PERMISSION = 99
    }
}
