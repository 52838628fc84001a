/*
 * Builds the chat module's object graph by hand: a Builder takes the app module, the application
 * is read from it at construction, and the channel configuration is read only when the API client
 * is first built. Every provider except applicationProvider is wrapped in DoubleCheck, so the
 * database, the API client, the facades, the repositories and the services are each created once
 * per component and then shared. The Room database and the API client sit at the bottom, and
 * everything else is built on them. Nothing is built until something asks for it, so the first
 * call pays for the whole chain beneath it.
 */
package di

import Id.survey.AppUserDao
import Id.survey.ChatImageDao
import Id.survey.ChatStoreAdapters
import Id.survey.EventTypeTranslationDao
import Id.survey.ImageMetaDao
import Id.survey.PublisherDao
import Id.survey.ChatMessageDao
import Id.survey.ShopProductDao
import app.sync2.ChatMessageService
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.api.facade.ShopProductApiFacade
import com.garnoro.close.api.facade.SurveyApiFacade
import android.app.Application
import androidx.room.Room
import app.channel.ChannelService
import app.onboarding.LocalOnboardingStateDao
import app.sync2.AppUserService
import app.sync2.ChatRepository
import app.sync2.ChatService
import app.sync2.ImageRepository
import app.sync2.InvitationSync
import app.sync2.OnboardingServices
import app.sync2.PublisherSync
import app.sync2.ShopProductFullUpserter
import app.sync2.ShowRepository
import app.sync2.ShowService
import app.sync2.UserService
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.facade.ImageApiFacade
import com.garnoro.close.api.facade.ImageApiFacade_MembersInjector
import com.garnoro.close.api.facade.OnboardingApiFacade
import com.garnoro.close.api.facade.OnboardingApiFacade_MembersInjector
import com.garnoro.close.api.facade.UserApiFacade
import com.garnoro.close.api.facade.UserApiFacade_MembersInjector
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import com.garvizo.close.channel.sdk.CloseChannelConfig
import com.garvizo.close.channel.sdk.CloseChannelController
import com.google.android.gms.measurement.internal.L0_2
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import sync.SurveyFullUpserter

/**
 * The chat module's component, built from its app module (the application and the channel
 * configuration). The chat database and the chat API client are made once, on first use, and
 * shared by the services; the API facades get the client injected.
 */
class DaggerAppComponent private constructor(module: L0_2) : AppComponent {

    /**
     * This is read and cast once at construction, so every provider below uses the same
     * Application. If the module holds another type, the cast throws ClassCastException while the
     * component is being built.
     */
    private val application = module.b as Application

    /**
     * DoubleCheck makes this lambda run at most once, even across threads, and afterwards returns
     * the same database. Every DAO below is built on this one instance. The builder is used
     * without allowMainThreadQueries, so Room rejects queries run on the main thread.
     */
    private val databaseProvider: Provider<CloseDatabase> = DoubleCheck.provider(Provider {
        Room.databaseBuilder(application, CloseDatabase::class.java, "close_channel.db").build()
    })

    /**
     * The channel configuration is read from the module only here, on the first get(). A wrong
     * type surfaces as ClassCastException at that moment rather than when the component is built.
     */
    private val closerApiClientProvider: Provider<CloserApiClient> = DoubleCheck.provider(Provider {
        CloserApiClient(module.c as CloseChannelConfig)
    })

    /**
     * Each API facade is built with a no-argument constructor and then gets the one shared client
     * through its members injector. Because this happens inside also, the client is set before the
     * facade is handed out. The facades below follow the same two steps.
     */
    private val userApiFacadeProvider: Provider<UserApiFacade> = DoubleCheck.provider(Provider {
        UserApiFacade().also { UserApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get()) }
    })

    private val onboardingApiFacadeProvider: Provider<OnboardingApiFacade> = DoubleCheck.provider(Provider {
        OnboardingApiFacade().also {
            OnboardingApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get())
        }
    })

    /**
     * Unlike the other facades, the image facade also takes the application in its constructor.
     */
    private val imageApiFacadeProvider: Provider<ImageApiFacade> = DoubleCheck.provider(Provider {
        ImageApiFacade(application).also {
            ImageApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get())
        }
    })

    /**
     * DAOs are made inline inside each lambda, so each repository owns its own DAO and only the
     * database underneath is shared. The cast relies on Room's builder returning
     * CloseDatabase_Impl.
     */
    private val showRepositoryProvider: Provider<ShowRepository> = DoubleCheck.provider(Provider {
        ShowRepository(Id.survey.ShowDao(databaseProvider.get() as CloseDatabase_Impl))
    })

    private val chatRepositoryProvider: Provider<ChatRepository> = DoubleCheck.provider(Provider {
        ChatRepository(databaseProvider.get())
    })

    private val eventTypeServiceProvider: Provider<SurveyFullUpserter> = DoubleCheck.provider(Provider {
        SurveyFullUpserter(EventTypeTranslationDao(databaseProvider.get()))
    })

    /**
     * This reuses the shared ChatRepository, so the invitation sync works on the same repository
     * object as every other user of chatRepositoryProvider.
     */
    private val invitationSyncProvider: Provider<InvitationSync> = DoubleCheck.provider(Provider {
        InvitationSync(ChatStoreAdapters(databaseProvider.get() as CloseDatabase_Impl), chatRepositoryProvider.get())
    })

    private val publisherSyncProvider: Provider<PublisherSync> = DoubleCheck.provider(Provider {
        PublisherSync(PublisherDao(databaseProvider.get()))
    })

    /**
     * For example, if productService() is the first call, this lambda builds the database, then
     * the API client, then the image facade, then the repository. A later
     * appUserServiceProvider.get() reuses all four instead of building new ones.
     */
    private val imageRepositoryProvider: Provider<ImageRepository> = DoubleCheck.provider(Provider {
        val database = databaseProvider.get()
        ImageRepository(
            application,
            ImageMetaDao(database as CloseDatabase_Impl),
            ChatImageDao(database),
            imageApiFacadeProvider.get(),
        )
    })

    /**
     * Declaration order does not matter here because no lambda runs during construction, so any
     * provider may refer to any other field. A get() call placed inside a field initializer would
     * instead see later fields still null.
     */
    override val userServiceProvider: Provider<UserService> = DoubleCheck.provider(Provider {
        UserService(Id.survey.UserDao(databaseProvider.get() as CloseDatabase_Impl))
    })

    /**
     * This takes ten arguments, so its first get() builds the database, the API client, and most
     * of the graph's repositories and syncs before returning.
     */
    override val appUserServiceProvider: Provider<AppUserService> = DoubleCheck.provider(Provider {
        AppUserService(
            application,
            AppUserDao(databaseProvider.get() as CloseDatabase_Impl),
            showRepositoryProvider.get(),
            chatRepositoryProvider.get(),
            eventTypeServiceProvider.get(),
            invitationSyncProvider.get(),
            imageRepositoryProvider.get(),
            publisherSyncProvider.get(),
            userServiceProvider.get(),
            userApiFacadeProvider.get(),
        )
    })

    /**
     * ChatService, ShowService, OnboardingServices, ShopProductFullUpserter and
     * LocalOnboardingStateDao are made only here, and only once because the lambda runs once.
     * appUserServiceProvider.get() is called twice but returns the same instance both times.
     */
    private val channelServiceProvider: Provider<ChannelService> = DoubleCheck.provider(Provider {
        ChannelService(
            application,
            appUserServiceProvider.get(),
            ChatService(chatRepositoryProvider.get()),
            ShowService(showRepositoryProvider.get()),
            publisherSyncProvider.get(),
            OnboardingServices(
                onboardingApiFacadeProvider.get(),
                appUserServiceProvider.get(),
                showRepositoryProvider.get(),
                chatRepositoryProvider.get(),
                eventTypeServiceProvider.get(),
                invitationSyncProvider.get(),
                publisherSyncProvider.get(),
                ShopProductFullUpserter(databaseProvider.get()),
                LocalOnboardingStateDao(databaseProvider.get()),
            ),
        )
    })

    /**
     * This provider needs no DoubleCheck because every call returns the field read at
     * construction.
     */
    override val applicationProvider: Provider<Application> = Provider { application }

    override val chatMessageServiceProvider: Provider<ChatMessageService> = DoubleCheck.provider(Provider {
        ChatMessageService(ChatMessageDao(databaseProvider.get() as CloseDatabase_Impl))
    })

    override val queueServiceProvider: Provider<app.sync2.QueueService> = DoubleCheck.provider(Provider {
        app.sync2.QueueService(Id.survey.QueueItemDao(databaseProvider.get() as CloseDatabase_Impl))
    })

    override val purchasedItemServiceProvider: Provider<service.PurchasedItemService> = DoubleCheck.provider(Provider {
        service.PurchasedItemService(Id.survey.PurchasedItemDao(databaseProvider.get() as CloseDatabase_Impl))
    })

    override val surveyDaoProvider: Provider<Id.survey.SurveyDao> = DoubleCheck.provider(Provider {
        Id.survey.SurveyDao(databaseProvider.get() as CloseDatabase_Impl)
    })

    override val chatStorageDaoProvider: Provider<Id.survey.ChatStorageDao> = DoubleCheck.provider(Provider {
        Id.survey.ChatStorageDao(databaseProvider.get() as CloseDatabase_Impl)
    })

    override val shopProductDaoProvider: Provider<ShopProductDao> = DoubleCheck.provider(Provider {
        ShopProductDao(databaseProvider.get() as CloseDatabase_Impl)
    })

    /**
     * The exposed facade providers below repeat the facade pattern: construct the facade, inject
     * the shared client, then hand out the one instance.
     */
    override val shopProductApiFacadeProvider: Provider<ShopProductApiFacade> = DoubleCheck.provider(Provider {
        ShopProductApiFacade().also { com.garnoro.close.api.facade.ShopProductApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get()) }
    })

    override val purchasedItemCollectionApiFacadeProvider: Provider<com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade> = DoubleCheck.provider(Provider {
        com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade().also { com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get()) }
    })

    override val timetableApiFacadeProvider: Provider<com.garnoro.close.api.facade.TimetableApiFacade> = DoubleCheck.provider(Provider {
        com.garnoro.close.api.facade.TimetableApiFacade().also { com.garnoro.close.api.facade.TimetableApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get()) }
    })

    override val timetableRepositoryProvider: Provider<app.sync2.TimetableRepository> = DoubleCheck.provider(Provider {
        app.sync2.TimetableRepository(Id.survey.TimetableDao(databaseProvider.get() as CloseDatabase_Impl))
    })

    override val surveyApiFacadeProvider: Provider<SurveyApiFacade> = DoubleCheck.provider(Provider {
        SurveyApiFacade().also { com.garnoro.close.api.facade.SurveyApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get()) }
    })

    override val paymentApiFacadeProvider: Provider<PaymentApiFacade> = DoubleCheck.provider(Provider {
        PaymentApiFacade().also { com.garnoro.close.api.facade.PaymentApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get()) }
    })

    override val chatApiFacadeProvider: Provider<com.garnoro.close.api.facade.ChatApiFacade> = DoubleCheck.provider(Provider {
        com.garnoro.close.api.facade.ChatApiFacade().also {
            com.garnoro.close.api.facade.ChatApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get())
        }
    })

    override val chatMessageApiFacadeProvider: Provider<com.garnoro.close.api.facade.ChatMessageApiFacade> = DoubleCheck.provider(Provider {
        com.garnoro.close.api.facade.ChatMessageApiFacade().also {
            com.garnoro.close.api.facade.ChatMessageApiFacade_MembersInjector.injectCloserApiClient(it, closerApiClientProvider.get())
        }
    })

    /**
     * These three methods return the same instances the services use internally, not new ones.
     * Despite its name, productService() hands out the ImageRepository.
     */
    override fun productService(): ImageRepository = imageRepositoryProvider.get()

    override fun chatService(): ChatRepository = chatRepositoryProvider.get()

    override fun showService(): ShowRepository = showRepositoryProvider.get()

    /**
     * This assigns three fields of the controller from the shared providers. Calling it again, or
     * on another controller, assigns the same instances. The first call can build most of the
     * graph, including the database.
     */
    override fun inject(controller: CloseChannelController) {
        controller.eventTypeService = eventTypeServiceProvider.get()
        controller.appUserService = appUserServiceProvider.get()
        controller.closeChannelService = channelServiceProvider.get()
    }

    /**
     * This is the same database instance that every DAO in this component uses.
     */
    override fun database(): CloseDatabase = databaseProvider.get()

    /**
     * The internal constructor leaves builder() as the way in from outside the module.
     */
    class Builder internal constructor() {
        private var appModule: L0_2? = null

        // Calling this again replaces the module, and the last one set is used.
        fun appModule(module: L0_2): Builder {
            appModule = module
            return this
        }

        // This throws IllegalStateException if appModule was never called. The application cast
        // also runs here, but the channel configuration is checked only on the API client's first
        // get().
        fun build(): AppComponent =
            DaggerAppComponent(appModule ?: throw IllegalStateException("L0_2 must be set"))
    }

    companion object {
        /**
         * JvmStatic lets Java callers use DaggerAppComponent.builder() directly.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
