/*
 * Holds the chat sheet's LiveData and the services behind them, all built in init from the
 * controller's dependency graph. ChatMessageHandler writes the selected message and the current
 * show into these fields and swaps the show source kept in chatSource. ChatEventObserver posts
 * payment results here. The lateinit services are assigned in init, so they are ready once
 * construction ends.
 */
package app.chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import app.analytics2.AnalyticsTracker
import app.sync2.AppUserService
import app.sync2.ChatRepository
import app.sync2.HeaderBinding
import app.sync2.ShopProductRepository
import app.sync2.ShowRepository
import callback.ChatSurveyCallback
import entity.Show
import content.ChatMessageContent
import chatstate.ViewState
import com.journeyapps.barcodescanner.h_2
import com.garvizo.close.channel.sdk.CloseChannelController
import config.ChatSheetConfig
import repository.PaymentRepository
import theme.ChatSheetTheme
import usecase.GetChatMessageContentUseCase
import java.util.regex.Pattern

class ChatViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Receives shows from the switch-mapped source that ChatMessageHandler adds, one per non-null
     * selection.
     */
    val chatsLiveData = MediatorLiveData<Show?>()
    /** The show source that ChatMessageHandler last added to chatsLiveData (handlers are created per selection). */
    var chatSource: androidx.lifecycle.LiveData<Show?>? = null
    val refreshTimer = ChatSheetConfig(8, false)

    /**
     * Set by ChatMessageHandler on every selection, null included.
     */
    val selectedChatLiveData = MediatorLiveData<ChatMessageContent?>()
    /**
     * Written by ChatEventObserver from the fragment's payment result argument.
     */
    val paymentResultLiveData = MediatorLiveData<ViewState>()
    val surveySubmittedLiveData = MediatorLiveData<Boolean>()
    /** The survey option picked in the detail sheet's selector. */
    val actionEvent = MediatorLiveData<entity.SurveyOption?>()

    val errorLiveData = MediatorLiveData<Throwable>()

    val messageRepository: GetChatMessageContentUseCase
    lateinit var chatService: ChatRepository
    lateinit var appUserService: AppUserService
    lateinit var showService: ShowRepository
    val paymentRepository: PaymentRepository
    val surveyHandler: ChatSheetTheme

    init {
        val mainControl = CloseChannelController.graph
        val chatMessageService = mainControl.chatMessageServiceProvider.get()
        val shopProductRepository = ShopProductRepository(
            mainControl.shopProductDaoProvider.get(),
            mainControl.shopProductApiFacadeProvider.get(),
            mainControl.productService()
        )
        val headerBinding = HeaderBinding(
            mainControl.surveyDaoProvider.get(),
            mainControl.surveyApiFacadeProvider.get()
        )
        // The use case gets its three collaborators through setters before it is stored as
        // messageRepository.
        val useCase = GetChatMessageContentUseCase()
        useCase.chatMessageSync = chatMessageService
        useCase.shopProductRepository = shopProductRepository
        useCase.headerBinding = headerBinding
        this.messageRepository = useCase
        this.chatService = mainControl.chatService()
        this.appUserService = mainControl.appUserServiceProvider.get()
        this.showService = mainControl.showService()
        this.paymentRepository = PaymentRepository(h_2(mainControl.paymentApiFacadeProvider.get()))
        mainControl.applicationProvider.get()
        mainControl.chatService()
        mainControl.chatStorageDaoProvider.get()
        Pattern.compile("\\{app\\.([^}]+)\\}")
        val analyticsTracker = AnalyticsTracker(application)
        // appUserService must be assigned above this line, because reading a lateinit property
        // before assignment throws UninitializedPropertyAccessException; the callback also
        // receives this view model.
        this.surveyHandler =
            ChatSheetTheme(
                analyticsTracker,
                this.appUserService.cachedAppUser,
                ChatSurveyCallback(16, this)
            )
    }
}
