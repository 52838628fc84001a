/*
 * Shows a message's purchased proof and artwork items in a pager with a scroll strip, and gives
 * the adapter a map of users by id. onViewCreated copies the arguments into MediaViewModel, sets
 * PageScrollListener as the pager adapter, and links two live sources: purchased items for
 * messageUuid, filtered to two types, and every user row. Each items emission refills mediaItems
 * and notifies the adapter, and each users emission hands the map to the adapter. onDestroyView
 * drops pending handler work along with the binding.
 */
package app.chat.media

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import base.BaseFragment
import app.ui.callbacks.ViewClickListener
import dao.UserQueryCallable
import db.RoleSelectionBinding
import gallery.MediaViewModel
import gallery.PageChangeListener
import gallery.PageScrollListener
import paging.PagingSelector
import purchase.PurchasedItem
import purchase.PurchasedItemType
import service.PurchasedItemService

class MediaPagerFragment : BaseFragment() {
    var binding: RoleSelectionBinding? = null

    var mediaViewModel: MediaViewModel? = null
    var itemCount: Int? = null
    /**
     * getInt yields 0 when the key is absent, so this is null only without arguments.
     */
    var startPosition: Int? = null
    /**
     * Although typed PageScrollListener, this object is installed as the pager's adapter.
     */
    var mediaAdapter: PageScrollListener? = null
    var pagingSelector: PagingSelector? = null

    /**
     * Uses the creating thread's looper; its pending work is removed in onDestroyView.
     */
    val handler = Handler()
    /**
     * Filled from the items observer, after which the adapter is notified.
     */
    var mediaItems = ArrayList<Any?>()
    val pageChangeListener = PageChangeListener(this, 1)

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(2131558564, container, false)
        val layout = root as ConstraintLayout
        // Advanced before each lookup so the exception names the first view that is absent.
        var missingId = 2131363073
        val primaryAction = ViewBindings.findChildViewById<ImageView>(root, 2131363073)
        if (primaryAction != null) {
            missingId = 2131363074
            val scrollView = ViewBindings.findChildViewById<HorizontalScrollView>(root, 2131363074)
            if (scrollView != null) {
                missingId = 2131363075
                val pager = ViewBindings.findChildViewById<ViewPager>(root, 2131363075)
                if (pager != null) {
                    binding = RoleSelectionBinding(layout, primaryAction, scrollView, pager, 0)
                    return layout
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.getResources()
            .getResourceName(missingId))
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message, so none runs against the nulled
        // binding.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(MediaViewModel::class.java)
        mediaViewModel = viewModel

        viewModel.messageUuid = (arguments?.getString("ARGS_KEY_MESSAGE_UUID"))
        viewModel.chatId = (arguments?.getLong("ARGS_KEY_CHAT_ID"))
        startPosition = (arguments?.getInt("ARGS_KEY_START_POSITION"))

        val context = context
        if (context != null) {
            val activity = getActivity()
            if (activity != null) {
                pagingSelector = PagingSelector(activity, context)
            }
        }

        (binding!!.extraView as ViewPager).setOffscreenPageLimit(2)
        val adapterContext = getContext()
        if (adapterContext != null) {
            mediaAdapter = PageScrollListener(this, adapterContext)
            (binding!!.extraView as ViewPager).setAdapter(mediaAdapter)
            (binding!!.extraView as ViewPager).addOnPageChangeListener(pageChangeListener)
        }

        binding!!.primaryAction.setOnClickListener(ViewClickListener(20, this))
        subscribeUi(viewModel)

        viewModel.items.observe(getViewLifecycleOwner()) { purchasedItems ->
            mediaItems.clear()
            mediaItems.addAll(purchasedItems)
            mediaAdapter?.notifyDataSetChanged()
        }

        viewModel.users.observe(getViewLifecycleOwner()) { users ->
            mediaAdapter?.setUsers(users)
        }

        val purchaseViewModel = mediaViewModel
        if (purchaseViewModel != null) {
            val messageUuid = purchaseViewModel.messageUuid
            // Purchased items are loaded only when a message UUID was passed; otherwise items gets
            // no rows from here.
            if (messageUuid != null) {
                val items = purchaseViewModel.items
                val getPurchasedItemUseCase = purchaseViewModel.getPurchasedItemUseCase
                val types = listOf(
                    PurchasedItemType.PURCHASED_ITEM_PROOF,
                    PurchasedItemType.PURCHASED_ITEM_ARTWORK
                )
                // An intermediate source that filters rows before they reach items.
                val purchasedItems = MediatorLiveData<List<PurchasedItem>>()
                val source = (getPurchasedItemUseCase.purchasedItemService as PurchasedItemService)
                    .purchasedItemDao.getByMessageUuid(messageUuid)
                // Rows of types PROOF, ARTWORK and any other type become a list of the first two
                // only, in their original order.
                purchasedItems.addSource(source) { found ->
                    purchasedItems.setValue(found.filter { it.type in types })
                }
                items.addSource(purchasedItems) { purchased ->
                    purchaseViewModel.items.setValue(purchased)
                }
            }
        }

        val userViewModel = mediaViewModel
        if (userViewModel != null) {
            val users = userViewModel.users
            val userDao = userViewModel.userService.userDao
            // Loads every user, and the query reruns whenever the user table is invalidated.
            val userQuery = RoomSQLiteQuery.acquire("SELECT * FROM user", 0)
            val userList = userDao.database.invalidationTracker.createLiveData(
                arrayOf("user"),
                false,
                UserQueryCallable(userDao, userQuery, 1)
            )
            users.addSource(userList) { list ->
                userViewModel.users.setValue(list.associateBy { it.id })
            }
        }
    }
}
