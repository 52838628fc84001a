package gallery

import androidx.lifecycle.MediatorLiveData
import app.sync2.UserService
import base.BaseViewModel
import com.garvizo.close.channel.sdk.CloseChannelController
import entities.UserData
import purchase.PurchasedItem
import usecase.GetPurchasedItemUseCase

/**
 * The purchases viewer's state: the message ([messageUuid]) of chat [chatId] whose purchases are
 * shown, its purchased images ([items]) and the chat's users by id ([users]) for the captions.
 */
class MediaViewModel : BaseViewModel() {
    var messageUuid: String? = null
    var chatId: Long? = null

    val items = MediatorLiveData<List<PurchasedItem>>()
    val users = MediatorLiveData<Map<Long, UserData>>()

    val getPurchasedItemUseCase = GetPurchasedItemUseCase(CloseChannelController.graph.purchasedItemServiceProvider.get())
    val userService: UserService = CloseChannelController.graph.userServiceProvider.get()
}
