package di

import Id.survey.ShopProductDao
import android.app.Application
import app.sync2.AppUserService
import app.sync2.ChatMessageService
import app.sync2.ChatRepository
import app.sync2.ImageRepository
import app.sync2.ShowRepository
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.api.facade.ShopProductApiFacade
import com.garnoro.close.api.facade.SurveyApiFacade
import com.garvizo.close.channel.sdk.CloseChannelController
import dagger.internal.Provider

/**
 * The chat module's DI component: it fills the injected services of the channel controller.
 */
interface AppComponent {
    fun inject(controller: CloseChannelController)

    /** The chat database the services work on. */
    fun database(): com.garnoro.close.persistence.CloseDatabase

    // What the chat screens' view models read from the graph.

    /** The application the graph was built for. */
    val applicationProvider: Provider<Application>

    /** The signed-in chat user and its services. */
    val appUserServiceProvider: Provider<AppUserService>

    /** The chat messages. */
    val chatMessageServiceProvider: Provider<ChatMessageService>

    /** The stored shop products. */
    val shopProductDaoProvider: Provider<ShopProductDao>

    /** The chat API's shop products. */
    val shopProductApiFacadeProvider: Provider<ShopProductApiFacade>
    val purchasedItemCollectionApiFacadeProvider: Provider<com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade>
    val timetableApiFacadeProvider: Provider<com.garnoro.close.api.facade.TimetableApiFacade>
    val timetableRepositoryProvider: Provider<app.sync2.TimetableRepository>

    /** The chat API's surveys. */
    val surveyApiFacadeProvider: Provider<SurveyApiFacade>

    /** The chat API's shop payments. */
    val paymentApiFacadeProvider: Provider<PaymentApiFacade>

    /** The chat API's chats. */
    val chatApiFacadeProvider: Provider<com.garnoro.close.api.facade.ChatApiFacade>

    /** The chat API's messages. */
    val chatMessageApiFacadeProvider: Provider<com.garnoro.close.api.facade.ChatMessageApiFacade>

    /** The chat's upload queue. */
    val queueServiceProvider: Provider<app.sync2.QueueService>

    /** The items bought through chat messages. */
    val purchasedItemServiceProvider: Provider<service.PurchasedItemService>

    /** The chat's users. */
    val userServiceProvider: Provider<app.sync2.UserService>

    /** The stored surveys. */
    val surveyDaoProvider: Provider<Id.survey.SurveyDao>

    /** The values kept per chat. */
    val chatStorageDaoProvider: Provider<Id.survey.ChatStorageDao>

    /** The chat images that shop products show. */
    fun productService(): ImageRepository

    /** The chats. */
    fun chatService(): ChatRepository

    /** The shows. */
    fun showService(): ShowRepository
}
