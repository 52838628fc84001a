/*
 * Resolves application dependencies by integer index: get() switches on the index fixed at
 * construction and builds exactly one object for that index, pulling every collaborator from the
 * AppComponent's other providers and casting it to the expected type. The code forms three layers.
 * A JSON mapper and HTTP clients feed REST clients. REST clients create API interfaces, and one
 * event database hands out DAOs. Repositories and a view model then combine APIs and DAOs. The
 * weather path has its own REST and HTTP clients, and the GPS path its own REST client. get()
 * keeps no state and caches nothing, so every call reruns its branch and constructs new objects.
 */
package app.di2

import adapters.KotlinAdapterFactory
import app.analytics.FirebaseTracker
import api.ActivityApi
import api.ArticleApi
import api.ContactApi
import api.CountryApi
import app.weatherkit.DeviceApi
import api.EventApi
import api.EventListApi
import api.GpsApi
import api.LiveApi
import app.weatherkit.ParticipantApi
import api.PassingApi
import app.weatherkit.ProfileApi
import api.RaceApi
import api.RankingApi
import api.SettingsApi
import app.weatherkit.ShortcutApi
import app.weatherkit.SponsorApi
import api.TimelineApi
import api.TimetableApi
import app.weatherkit.WeatherKitApi
import app.weatherkit.WeatherKitAuthenticator
import billing.BillingWrapper
import bugsnag.BugsnagPlugin
import checks.ProvisionChecks
import com.google.firebase.analytics.FirebaseAnalytics
import config.ConfigBridge
import app.api.convert.ApiConverterFactory
import dagger.internal.Provider
import dao.AlertDao
import dao.AnonymousDao
import app.data.db2.ArticleDao
import dao.ArticleListDao
import dao.CacheDao
import app.data.db2.CategoryDao
import dao.ContactInfoDao
import dao.EventDao
import dao.FavouriteDao
import dao.FilterDao
import app.data.db2.GpsSessionDao
import dao.LiveDao
import dao.NotificationDao
import dao.OverviewDao
import app.data.db2.ParticipantDao
import dao.PassingDao
import dao.ProfileDao
import app.data.db2.RaceDao
import dao.RankingCacheDao
import app.data.db2.RankingDao
import dao.SettingsDao
import dao.ShortcutDao
import dao.SplitsDao
import dao.SponsorDao
import app.data.db2.TimelineDao
import dao.TrackingDao
import dbsupport.JsonTypeConverters
import factories.CounterFactory
import http.HttpClient
import http.HttpClientBuilder
import interceptors.NetworkInterceptor
import java.util.Date
import json.DateJsonAdapter
import json.FallbackEnumAdapter
import jsonmapper.JsonMapper
import jsonsetup.MoshiBuilder
import keys.KeyHolder
import kotlin.reflect.jvm.internal.impl.load.kotlin.d_2
import launcher.UrlLauncher
import nl.darkbyte.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import profilesetup.ProfileSetupStepStyleBase
import repository.ActivityRepository
import app.event.refresh.ArticleRepository
import app.event.refresh.ContactInfoRepository
import app.event.refresh.CountryRepository
import repository.EventDetailRepository
import app.event.refresh.EventFilterRepository
import repository.EventListRepository
import repository.EventRepository
import app.event.refresh.GpsLiveTrackingRepository
import repository.InAppProductsRepository
import repository.LiveRepository
import repository.LiveViewModel
import app.event.refresh.PassingRepository
import app.event.refresh.ProfileRepository
import repository.RaceRepository
import app.event.refresh.RankingRepository
import app.event.refresh.SettingsRepository
import app.event.refresh.ShortcutCacheRepository
import app.event.refresh.SponsorRepository
import repository.TimelineRepository
import repository.TimetableRepository
import app.event.refresh.WeatherRepository
import rest.RestClient
import roomdb.RoomSqlQueryFactory
import roomtypes.TypeProvider
import app.network.sportid.SportIdAuthenticator
import app.network.sportid.SportIdHeaderInterceptor

/** Builds the dependency bound to [index] from the providers of [module]. */
class ProviderFactory(
    @JvmField val module: AppComponent,
    @JvmField val index: Int
) : Provider<Any> {
    /**
     * The unchecked warning comes from the `builder.a as ArrayList<Any?>` casts in the REST client
     * branches. The other `as` casts on provider results are checked at runtime and throw
     * ClassCastException when a provider yields a different type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        val module = this.module
        val index = this.index
        // The branch numbers only have to match the index given to each ProviderFactory at
        // construction. Renumbering or inserting a branch changes which object every later index
        // produces.
        when (index) {
            // Assembles the JSON mapper that other branches read through jsonMapperProvider.
            // Factories and adapters are registered on one builder, and JsonMapper is created from
            // it only at the end, so every registration must come before that line.
            0 -> {
                val builder = MoshiBuilder()
                builder.addFactory(KotlinAdapterFactory())
                builder.addAdapter(LocalDateAdapter())
                builder.addAdapter(ZonedDateTimeAdapter())
                builder.addAdapter(DurationAdapter())
                builder.addFactory(CounterFactory(1))
                builder.addAdapter(CountryAdapter())
                builder.addAdapter(OnboardingPartAdapter())
                // Each model enum gets a FallbackEnumAdapter with a value passed to
                // withUnknownFallback. Icon gets null, Sport and Feature get UNKNOWN, and the
                // other four get TRACX, SPLIT, TIMELINE or UNOFFICIAL. A new enum in the models
                // follows the same pattern with one of its own members, or null.
                builder.addTypeAdapter(
                    Icon::class.java,
                    FallbackEnumAdapter.create(Icon::class.java).withUnknownFallback(null).nullSafe()
                )
                builder.addTypeAdapter(
                    Sport::class.java,
                    FallbackEnumAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe()
                )
                builder.addTypeAdapter(
                    DynamicOverlayType::class.java,
                    FallbackEnumAdapter.create(DynamicOverlayType::class.java)
                        .withUnknownFallback(DynamicOverlayType.TRACX).nullSafe()
                )
                builder.addTypeAdapter(
                    TimingLoopType::class.java,
                    FallbackEnumAdapter.create(TimingLoopType::class.java)
                        .withUnknownFallback(TimingLoopType.SPLIT).nullSafe()
                )
                builder.addTypeAdapter(
                    PassingTriggerType::class.java,
                    FallbackEnumAdapter.create(PassingTriggerType::class.java)
                        .withUnknownFallback(PassingTriggerType.TIMELINE).nullSafe()
                )
                builder.addTypeAdapter(
                    Feature::class.java,
                    FallbackEnumAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe()
                )
                builder.addTypeAdapter(
                    RankingStatus::class.java,
                    FallbackEnumAdapter.create(RankingStatus::class.java)
                        .withUnknownFallback(RankingStatus.UNOFFICIAL).nullSafe()
                )
                // Date is registered the same way as the enums, through an adapter wrapped in
                // nullSafe.
                builder.addTypeAdapter(Date::class.java, DateJsonAdapter(0).nullSafe())
                // The finished builder is passed to JsonMapper whole. The database, the event
                // detail repository and all three REST clients depend on this object.
                val moshi = JsonMapper(builder)
                return moshi
            }
            // Takes no arguments. Other branches read an object of this type through
            // configBridgeProvider.
            1 -> {
                val configBridge = ConfigBridge()
                return configBridge
            }
            // Takes no arguments. The main HTTP client branch reads an object of this type through
            // bugsnagPluginProvider and hands it to its crash handler.
            2 -> {
                val bugsnagPlugin = BugsnagPlugin()
                return bugsnagPlugin
            }
            // The application comes from UrlLauncher.getApplication applied to the application
            // module's value. It goes through requireProvided before BillingWrapper is built, the
            // same guard used by the analytics, HTTP client, database and weather client branches.
            3 -> {
                val companion = BillingWrapper.Companion
                val application = UrlLauncher.getApplication(module.applicationModule.application)
                ProvisionChecks.requireProvided(application)
                val billingWrapper = BillingWrapper(application)
                return billingWrapper
            }
            // FirebaseAnalytics.getInstance returns the library's shared instance for the
            // application, so every FirebaseTracker this branch creates wraps the same analytics
            // object, even though the tracker itself is new on each call.
            4 -> {
                val application = UrlLauncher.getApplication(module.applicationModule.application)
                ProvisionChecks.requireProvided(application)
                val instance = FirebaseAnalytics.getInstance(application)
                val firebaseTracker = FirebaseTracker(instance)
                return firebaseTracker
            }
            // The repository takes the API first and the DAO second. Both are resolved at the
            // moment of this call.
            5 -> {
                val provider = module.articleApiProvider
                val articleApi = provider.get() as ArticleApi
                val provider1 = module.articleListDaoProvider
                val articleListDao = provider1.get() as ArticleListDao
                val articleRepository = ArticleRepository(
                    articleApi,
                    articleListDao
                )
                return articleRepository
            }
            // Creates the ArticleApi from the main RestClient. Every API branch that reads
            // restClientProvider has this shape and differs only in the interface class passed to
            // create.
            6 -> {
                val retrofit = module.restClientProvider.get() as RestClient
                val create = retrofit.create(ArticleApi::class.java)
                return create
            }
            // Main REST client, built on a d_2 instance from httpClientProvider and
            // jsonMapperProvider. Three ApiConverterFactory objects, all wrapping the same mapper,
            // are appended to builder.a in this order: one constructed with an extra 0, one
            // constructed plainly, and one from create. The service address is then passed to e,
            // and f produces the returned object.
            7 -> {
                val httpClient = module.httpClientProvider.get() as HttpClient
                val moshi = module.jsonMapperProvider.get() as JsonMapper
                val builder = d_2()
                builder.b = httpClient
                val apiConverterFactory = ApiConverterFactory(moshi, 0)
                // builder.a is cast to a mutable ArrayList so the factories can be appended in
                // place. If a holds any other type, this cast throws ClassCastException before
                // anything is added.
                val converterFactories = builder.a as ArrayList<Any?>
                converterFactories.add(apiConverterFactory)
                val apiConverterFactory2 = ApiConverterFactory(moshi)
                converterFactories.add(apiConverterFactory2)
                val apiConverterFactory4 = ApiConverterFactory.create(moshi)
                val apiConverterFactory3 = apiConverterFactory4
                converterFactories.add(apiConverterFactory3)
                builder.e("https://api.race-service.example/v1/")
                val retrofit = builder.f()
                return retrofit
            }
            // Main HTTP client. The application guard is called only for its check; its result is
            // not kept. The config bridge is resolved but not used in building the client.
            8 -> {
                ProvisionChecks.requireProvided(
                    UrlLauncher.getApplication(
                        module.applicationModule.application
                    )
                )
                val provider2 = module.configBridgeProvider
                val configBridge = provider2.get() as ConfigBridge
                val provider3 = module.bugsnagPluginProvider
                val bugsnagPlugin = provider3.get() as BugsnagPlugin
                // Three interceptors are appended to one builder.interceptors list, so their
                // relative order is fixed here: SportIdHeaderInterceptor, then
                // NetworkInterceptor(0), then NetworkInterceptor(1). A SportIdAuthenticator
                // follows, then a crash handler built around the BugsnagPlugin.
                val builder = HttpClientBuilder()
                val networkInterceptor = SportIdHeaderInterceptor()
                val appInterceptors = builder.interceptors
                appInterceptors.add(networkInterceptor)
                val networkInterceptor2 = NetworkInterceptor(0)
                val appInterceptors2 = builder.interceptors
                appInterceptors2.add(networkInterceptor2)
                val networkInterceptor3 = NetworkInterceptor(1)
                val appInterceptors3 = builder.interceptors
                appInterceptors3.add(networkInterceptor3)
                val sportIdAuthenticator = SportIdAuthenticator()
                builder.authenticator = sportIdAuthenticator
                val block = KeyHolder.bytes
                val completionHandler = ProfileSetupStepStyleBase(22, bugsnagPlugin)
                builder.crashHandler = completionHandler
                // HttpClient is constructed only after every interceptor, the authenticator and
                // the crash handler are set on the builder. Changes made to the builder after this
                // line would not be part of this branch's result.
                val okHttpClient = HttpClient(builder)
                return okHttpClient
            }
            // Every DAO branch has one shape: read the EventDatabase from databaseProvider, call a
            // single accessor, pass the result through requireProvided, and return it. The
            // database is resolved again on each call.
            9 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val articleListDao = database.weatherHourlyDao()
                ProvisionChecks.requireProvided(articleListDao)
                return articleListDao
            }
            // Event database. The application and the shared JSON mapper must both resolve first,
            // because createBuilder needs the application and both type converters wrap the
            // mapper. TypeProvider is added before JsonTypeConverters.
            10 -> {
                val provider = module.applicationModule.application
                val application = UrlLauncher.getApplication(provider)
                ProvisionChecks.requireProvided(application)
                val provider1 = module.jsonMapperProvider
                val moshi = provider1.get() as JsonMapper
                val databaseBuilder = RoomSqlQueryFactory.createBuilder(application, EventDatabase::class.java, "database_event.db")
                val typeProvider = TypeProvider(moshi)
                databaseBuilder.typeConverters.add(typeProvider)
                val org2 = JsonTypeConverters(moshi)
                val typeConverters = databaseBuilder.typeConverters
                typeConverters.add(org2)
                // Both flags are set on the builder before build(). The built object is cast to
                // EventDatabase, so a builder yielding another type fails at that cast.
                databaseBuilder.allowMainThreadQueries = false
                databaseBuilder.fallbackToDestructiveMigration = true
                val build = databaseBuilder.build()
                val database = build as EventDatabase
                return database
            }
            // The event repository takes five collaborators in this positional order: the
            // participant API, then the passing, ranking, race and event DAOs.
            11 -> {
                val provider4 = module.participantApiProvider
                val participantApi = provider4.get() as ParticipantApi
                val provider5 = module.passingDaoProvider
                val passingDao = provider5.get() as PassingDao
                val provider6 = module.rankingDaoProvider
                val rankingDao = provider6.get() as RankingDao
                val provider7 = module.raceDaoProvider
                // The value from raceDaoProvider is cast to app.data.db2.RaceRepository, not to a
                // DAO type, so that provider must yield exactly that class.
                val raceDao = provider7.get() as app.data.db2.RaceRepository
                val provider8 = module.eventDaoProvider
                val eventDao = provider8.get() as EventDao
                val repository = EventRepository(
                    participantApi,
                    passingDao,
                    rankingDao,
                    raceDao,
                    eventDao
                )
                return repository
            }
            // Participant API created from the main RestClient.
            12 -> {
                val retrofit2 = module.restClientProvider.get() as RestClient
                val create2 = retrofit2.create(
                    ParticipantApi::class.java
                )
                return create2
            }
            // DAO from passingDao(). The passing DAO provider is read by the event, profile,
            // passing and ranking repository branches.
            13 -> {
                val provider16 = module.databaseProvider
                val database2 = provider16.get() as EventDatabase
                val passingDao = database2.passingDao()
                ProvisionChecks.requireProvided(passingDao)
                return passingDao
            }
            // DAO from rankingDao(), used by the event repository branch.
            14 -> {
                val provider17 = module.databaseProvider
                val database3 = provider17.get() as EventDatabase
                val rankingDao = database3.rankingDao()
                ProvisionChecks.requireProvided(rankingDao)
                return rankingDao
            }
            // DAO from raceDao().
            15 -> {
                val provider18 = module.databaseProvider
                val database4 = provider18.get() as EventDatabase
                val raceDao = database4.raceDao()
                ProvisionChecks.requireProvided(raceDao)
                return raceDao
            }
            // DAO from eventDao(). Both the event repository and the passing repository read it
            // through eventDaoProvider.
            16 -> {
                val provider19 = module.databaseProvider
                val database5 = provider19.get() as EventDatabase
                val eventDao = database5.eventDao()
                ProvisionChecks.requireProvided(eventDao)
                return eventDao
            }
            // Profile repository. It takes the profile API, the sponsor, passing and cache DAOs,
            // and the analytics tracker, in that order. The settings branch also needs a
            // ProfileRepository, which it reads from module.provider21.
            17 -> {
                val provider20 = module.profileApiProvider
                val profileApi = provider20.get() as ProfileApi
                val provider21 = module.sponsorDaoProvider
                val sponsorDao = provider21.get() as SponsorDao
                val provider22 = module.passingDaoProvider
                val passingDao = provider22.get() as PassingDao
                val provider23 = module.cacheDaoProvider
                val cacheDao = provider23.get() as CacheDao
                val provider24 = module.firebaseTrackerProvider
                val firebaseTracker = provider24.get() as FirebaseTracker
                val profileRepository = ProfileRepository(
                    profileApi,
                    sponsorDao,
                    passingDao,
                    cacheDao,
                    firebaseTracker
                )
                return profileRepository
            }
            // Profile API created from the main RestClient.
            18 -> {
                val retrofit3 = module.restClientProvider.get() as RestClient
                val create3 = retrofit3.create(
                    ProfileApi::class.java
                )
                return create3
            }
            // DAO from sponsorDao().
            19 -> {
                val provider14 = module.databaseProvider
                val database7 = provider14.get() as EventDatabase
                val sponsorDao = database7.sponsorDao()
                ProvisionChecks.requireProvided(sponsorDao)
                return sponsorDao
            }
            // DAO from cacheDao(). Both the profile and settings repositories read it through
            // cacheDaoProvider.
            20 -> {
                val provider25 = module.databaseProvider
                val database8 = provider25.get() as EventDatabase
                val cacheDao = database8.cacheDao()
                ProvisionChecks.requireProvided(cacheDao)
                return cacheDao
            }
            // The race repository takes the race API, then the profile DAO and the contact info
            // DAO.
            21 -> {
                val provider26 = module.raceApiProvider
                val raceApi = provider26.get() as RaceApi
                val provider27 = module.profileDaoProvider
                val profileDao = provider27.get() as ProfileDao
                val provider28 = module.contactInfoDaoProvider
                val contactInfoDao = provider28.get() as ContactInfoDao
                val repository2 = RaceRepository(
                    raceApi,
                    profileDao,
                    contactInfoDao
                )
                return repository2
            }
            // Race API created from the main RestClient.
            22 -> {
                val retrofit4 = module.restClientProvider.get() as RestClient
                val create4 = retrofit4.create(
                    RaceApi::class.java
                )
                return create4
            }
            // DAO from profileDao().
            23 -> {
                val provider15 = module.databaseProvider
                val database9 = provider15.get() as EventDatabase
                val profileDao = database9.profileDao()
                ProvisionChecks.requireProvided(profileDao)
                return profileDao
            }
            // DAO from contactInfoDao().
            24 -> {
                val provider = module.databaseProvider
                val database10 = provider.get() as EventDatabase
                val contactInfoDao = database10.contactInfoDao()
                ProvisionChecks.requireProvided(contactInfoDao)
                return contactInfoDao
            }
            // Wraps the BillingWrapper from billingWrapperProvider. That wrapper in turn needs the
            // application to be present.
            25 -> {
                val provider = module.billingWrapperProvider
                val billingWrapper = provider.get() as BillingWrapper
                val repository3 = InAppProductsRepository(billingWrapper)
                return repository3
            }
            // Contact info repository. The API comes first, then the value from articleDaoProvider
            // cast to ArticleDao.
            26 -> {
                val provider = module.contactApiProvider
                val contactApi = provider.get() as ContactApi
                val provider1 = module.articleDaoProvider
                val articleDao = provider1.get() as ArticleDao
                val contactInfoRepository = ContactInfoRepository(
                    contactApi,
                    articleDao
                )
                return contactInfoRepository
            }
            // Contact API created from the main RestClient.
            27 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(ContactApi::class.java)
                return create
            }
            // DAO from contactInfoCacheDao().
            28 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val articleDao = database.contactInfoCacheDao()
                ProvisionChecks.requireProvided(articleDao)
                return articleDao
            }
            // Takes only the country API and no DAO.
            29 -> {
                val provider = module.countryApiProvider
                val countryApi = provider.get() as CountryApi
                val countryRepository = CountryRepository(countryApi)
                return countryRepository
            }
            // Country API created from the main RestClient.
            30 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(CountryApi::class.java)
                return create
            }
            // The event detail repository is the only repository here that takes the JSON mapper
            // directly. It also takes the event API and the live, anonymous and overview DAOs,
            // with the mapper last.
            31 -> {
                val provider = module.eventApiProvider
                val eventApi = provider.get() as EventApi
                val provider1 = module.liveDaoProvider
                val liveDao = provider1.get() as LiveDao
                val provider2 = module.anonymousDaoProvider
                val anonymousDao = provider2.get() as AnonymousDao
                val provider3 = module.overviewDaoProvider
                val overviewDao = provider3.get() as OverviewDao
                val provider4 = module.jsonMapperProvider
                val moshi = provider4.get() as JsonMapper
                val repository2 = EventDetailRepository(
                    eventApi,
                    liveDao,
                    anonymousDao,
                    overviewDao,
                    moshi
                )
                return repository2
            }
            // Event API created from the main RestClient.
            32 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(EventApi::class.java)
                return create
            }
            // DAO from liveDao().
            33 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val liveDao = database.liveDao()
                ProvisionChecks.requireProvided(liveDao)
                return liveDao
            }
            // DAO from anonymousDao().
            34 -> {
                val provider = module.databaseProvider
                val database2 = provider.get() as EventDatabase
                val anonymousDao = database2.anonymousDao()
                ProvisionChecks.requireProvided(anonymousDao)
                return anonymousDao
            }
            // DAO from overviewDao().
            35 -> {
                val provider = module.databaseProvider
                val database3 = provider.get() as EventDatabase
                val overviewDao = database3.overviewDao()
                ProvisionChecks.requireProvided(overviewDao)
                return overviewDao
            }
            // Takes only the value from rankingCacheDaoProvider.
            36 -> {
                val provider = module.rankingCacheDaoProvider
                val rankingCacheDao = provider.get() as RankingCacheDao
                val eventFilterRepository = EventFilterRepository(rankingCacheDao)
                return eventFilterRepository
            }
            37 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                // The event filter's DAO (RankingCacheDao is EventFilterDao): the one articleDao() returns.
                val rankingCacheDao = database.articleDao()
                ProvisionChecks.requireProvided(rankingCacheDao)
                return rankingCacheDao
            }
            // The shortcut cache repository takes the alert DAO and the shortcut DAO first, then
            // the shortcut API, all resolved at call time.
            38 -> {
                val provider = module.alertDaoProvider
                val alertDao = provider.get() as AlertDao
                val provider1 = module.shortcutDaoProvider
                val shortcutDao = provider1.get() as ShortcutDao
                val provider2 = module.shortcutApiProvider
                val shortcutApi = provider2.get() as ShortcutApi
                val shortcutCacheRepository =
                    ShortcutCacheRepository(
                        alertDao,
                        shortcutDao,
                        shortcutApi
                    )
                return shortcutCacheRepository
            }
            // DAO from listShortcutsCacheDao().
            39 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val alertDao = database.listShortcutsCacheDao()
                ProvisionChecks.requireProvided(alertDao)
                return alertDao
            }
            // DAO from shortcutsDao().
            40 -> {
                val provider = module.databaseProvider
                val database2 = provider.get() as EventDatabase
                val shortcutDao = database2.shortcutsDao()
                ProvisionChecks.requireProvided(shortcutDao)
                return shortcutDao
            }
            // Shortcut API created from the main RestClient.
            41 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(ShortcutApi::class.java)
                return create
            }
            // The event list repository takes the event list API, then the value from
            // timelineDaoProvider cast to TimelineDao.
            42 -> {
                val provider = module.eventListApiProvider
                val eventListApi = provider.get() as EventListApi
                val provider1 = module.timelineDaoProvider
                val timelineDao = provider1.get() as TimelineDao
                val eventListRepository = EventListRepository(
                    eventListApi,
                    timelineDao
                )
                return eventListRepository
            }
            // Event list API created from the main RestClient.
            43 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(EventListApi::class.java)
                return create
            }
            // DAO from eventListDao().
            44 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val timelineDao = database.eventListDao()
                ProvisionChecks.requireProvided(timelineDao)
                return timelineDao
            }
            // The weather repository takes the weather API, then the value from
            // trackingDaoProvider. Its API is backed by separate REST and HTTP clients, not the
            // main service's.
            45 -> {
                val provider = module.weatherKitApiProvider
                val weatherKitApi = provider.get() as WeatherKitApi
                val provider1 = module.trackingDaoProvider
                val trackingDao = provider1.get() as TrackingDao
                val weatherRepository = WeatherRepository(
                    weatherKitApi,
                    trackingDao
                )
                return weatherRepository
            }
            // Reads weatherRestClientProvider instead of restClientProvider, so this interface is
            // created from the client built for the weather service.
            46 -> {
                val provider = module.weatherRestClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(WeatherKitApi::class.java)
                return create
            }
            // Weather REST client. It is built like the main one, but on
            // weatherHttpClientProvider, with a single converter from ApiConverterFactory.create
            // and the weather service address passed to e.
            47 -> {
                val provider = module.weatherHttpClientProvider
                val okHttpClient = provider.get() as HttpClient
                val provider1 = module.jsonMapperProvider
                val moshi = provider1.get() as JsonMapper
                val builder = d_2()
                builder.b = okHttpClient
                val apiConverterFactory = ApiConverterFactory.create(moshi)
                val apiConverterFactory2 = apiConverterFactory
                val converterFactories = builder.a as ArrayList<Any?>
                converterFactories.add(apiConverterFactory2)
                builder.e("https://weatherkit.apple.com/api/v1/weather/en/")
                val retrofit = builder.f()
                return retrofit
            }
            // Weather HTTP client. Its only interceptor is a WeatherKitAuthenticator built from
            // the application. It gets none of the interceptors, the authenticator or the crash
            // handler that the main HTTP client branch installs.
            48 -> {
                val provider = module.applicationModule.application
                val application = UrlLauncher.getApplication(provider)
                ProvisionChecks.requireProvided(application)
                val builder = HttpClientBuilder()
                val weatherKitAuthenticator = WeatherKitAuthenticator(application)
                val appInterceptors = builder.interceptors
                appInterceptors.add(weatherKitAuthenticator)
                val okHttpClient = HttpClient(builder)
                return okHttpClient
            }
            // DAO from weatherDao().
            49 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val trackingDao = database.weatherDao()
                ProvisionChecks.requireProvided(trackingDao)
                return trackingDao
            }
            // Takes only the activity API.
            50 -> {
                val provider = module.activityApiProvider
                val activityApi = provider.get() as ActivityApi
                val activityRepository = ActivityRepository(activityApi)
                return activityRepository
            }
            // Activity API created from the main RestClient.
            51 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(ActivityApi::class.java)
                return create
            }
            // Takes only the value from gpsSessionDaoProvider.
            52 -> {
                val provider = module.gpsSessionDaoProvider
                val gpsSessionDao = provider.get() as GpsSessionDao
                val gpsLiveTrackingRepository = GpsLiveTrackingRepository(gpsSessionDao)
                return gpsLiveTrackingRepository
            }
            // DAO from articleDao().
            53 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val gpsSessionDao = database.articleDao()
                ProvisionChecks.requireProvided(gpsSessionDao)
                return gpsSessionDao
            }
            // The passing repository takes three DAOs first (event, passing, participant) and then
            // two APIs. The GPS API comes from gpsRestClientProvider, not the main REST client.
            54 -> {
                val provider = module.eventDaoProvider
                val eventDao = provider.get() as EventDao
                val provider1 = module.passingDaoProvider
                val passingDao = provider1.get() as PassingDao
                val provider2 = module.participantDaoProvider
                val participantDao = provider2.get() as ParticipantDao
                val provider3 = module.passingApiProvider
                val passingApi = provider3.get() as PassingApi
                val provider4 = module.gpsApiProvider
                val gpsApi = provider4.get() as GpsApi
                val passingRepository = PassingRepository(
                    eventDao,
                    passingDao,
                    participantDao,
                    passingApi,
                    gpsApi
                )
                return passingRepository
            }
            // DAO from rankingCacheDao(). It is read by the passing repository through
            // participantDaoProvider.
            55 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val participantDao = database.rankingCacheDao()
                ProvisionChecks.requireProvided(participantDao)
                return participantDao
            }
            // Passing API created from the main RestClient.
            56 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(PassingApi::class.java)
                return create
            }
            // The GPS API is the only interface created from gpsRestClientProvider.
            57 -> {
                val provider = module.gpsRestClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(GpsApi::class.java)
                return create
            }
            // GPS REST client. It reads httpClientProvider, like the main REST client, but appends
            // only the converter from ApiConverterFactory.create and passes the GPS service
            // address to e.
            58 -> {
                val provider = module.httpClientProvider
                val okHttpClient = provider.get() as HttpClient
                val provider1 = module.jsonMapperProvider
                val moshi = provider1.get() as JsonMapper
                val builder = d_2()
                builder.b = okHttpClient
                val apiConverterFactory = ApiConverterFactory.create(moshi)
                val apiConverterFactory2 = apiConverterFactory
                val converterFactories = builder.a as ArrayList<Any?>
                converterFactories.add(apiConverterFactory2)
                builder.e("https://gps.race-service.example/")
                val retrofit = builder.f()
                return retrofit
            }
            // The live view model takes the device API and the config bridge, both resolved at the
            // moment of this call.
            59 -> {
                val provider = module.deviceApiProvider
                val deviceApi = provider.get() as DeviceApi
                val provider1 = module.configBridgeProvider
                val configBridge = provider1.get() as ConfigBridge
                val liveViewModel = LiveViewModel(deviceApi, configBridge)
                return liveViewModel
            }
            // Device API created from the main RestClient.
            60 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(DeviceApi::class.java)
                return create
            }
            // The settings repository takes the settings API, the cache DAO and a
            // ProfileRepository, in that order.
            61 -> {
                val provider = module.settingsApiProvider
                val settingsApi = provider.get() as SettingsApi
                val provider1 = module.cacheDaoProvider
                val cacheDao = provider1.get() as CacheDao
                val settingsRepository = SettingsRepository(
                    settingsApi,
                    cacheDao,
                    module.provider21.get() as ProfileRepository
                )
                return settingsRepository
            }
            // Settings API created from the main RestClient.
            62 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(SettingsApi::class.java)
                return create
            }
            // The timeline repository takes the DAO first and the API second, the reverse of most
            // repositories here.
            63 -> {
                val provider = module.favouriteDaoProvider
                val favouriteDao = provider.get() as FavouriteDao
                val provider1 = module.timelineApiProvider
                val timelineApi = provider1.get() as TimelineApi
                val timelineRepository = TimelineRepository(
                    favouriteDao,
                    timelineApi
                )
                return timelineRepository
            }
            // DAO from favouriteDao().
            64 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val favouriteDao = database.favouriteDao()
                ProvisionChecks.requireProvided(favouriteDao)
                return favouriteDao
            }
            // Timeline API created from the main RestClient.
            65 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(TimelineApi::class.java)
                return create
            }
            // The ranking repository takes the ranking API and then four DAOs: splits,
            // notification, settings and passing. Whether the passing DAO here is the same
            // instance other repositories receive depends on passingDaoProvider.
            66 -> {
                val provider = module.rankingApiProvider
                val rankingApi = provider.get() as RankingApi
                val provider1 = module.splitsDaoProvider
                val splitsDao = provider1.get() as SplitsDao
                val provider2 = module.notificationDaoProvider
                val notificationDao = provider2.get() as NotificationDao
                val provider3 = module.settingsDaoProvider
                val settingsDao = provider3.get() as SettingsDao
                val provider4 = module.passingDaoProvider
                val passingDao = provider4.get() as PassingDao
                val rankingRepository = RankingRepository(
                    rankingApi,
                    splitsDao,
                    notificationDao,
                    settingsDao,
                    passingDao
                )
                return rankingRepository
            }
            // Ranking API created from the main RestClient.
            67 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(RankingApi::class.java)
                return create
            }
            // DAO from splitsDao().
            68 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val splitsDao = database.splitsDao()
                ProvisionChecks.requireProvided(splitsDao)
                return splitsDao
            }
            // DAO from notificationDao().
            69 -> {
                val provider = module.databaseProvider
                val database2 = provider.get() as EventDatabase
                val notificationDao = database2.notificationDao()
                ProvisionChecks.requireProvided(notificationDao)
                return notificationDao
            }
            // DAO from settingsDao().
            70 -> {
                val provider = module.databaseProvider
                val database3 = provider.get() as EventDatabase
                val settingsDao = database3.settingsDao()
                ProvisionChecks.requireProvided(settingsDao)
                return settingsDao
            }
            // The sponsor repository takes the sponsor API, then the value from
            // categoryDaoProvider cast to CategoryDao.
            71 -> {
                val provider = module.sponsorApiProvider
                val sponsorApi = provider.get() as SponsorApi
                val provider1 = module.categoryDaoProvider
                val categoryDao = provider1.get() as CategoryDao
                val sponsorRepository = SponsorRepository(
                    sponsorApi,
                    categoryDao
                )
                return sponsorRepository
            }
            // Sponsor API created from the main RestClient.
            72 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(SponsorApi::class.java)
                return create
            }
            // DAO from settingsDao(), returned for the category DAO slot.
            73 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val categoryDao = database.settingsDao()
                ProvisionChecks.requireProvided(categoryDao)
                return categoryDao
            }
            // Takes only the live API.
            74 -> {
                val provider = module.liveApiProvider
                val liveApi = provider.get() as LiveApi
                val liveRepository = LiveRepository(liveApi)
                return liveRepository
            }
            // Live API created from the main RestClient.
            75 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(LiveApi::class.java)
                return create
            }
            // The timetable repository takes the timetable API, then the filter DAO.
            76 -> {
                val provider = module.timetableApiProvider
                val timetableApi = provider.get() as TimetableApi
                val provider1 = module.filterDaoProvider
                val filterDao = provider1.get() as FilterDao
                val timetableRepository = TimetableRepository(
                    timetableApi,
                    filterDao
                )
                return timetableRepository
            }
            // Timetable API created from the main RestClient.
            77 -> {
                val provider = module.restClientProvider
                val retrofit = provider.get() as RestClient
                val create = retrofit.create(TimetableApi::class.java)
                return create
            }
            // DAO from filterDao().
            78 -> {
                val provider = module.databaseProvider
                val database = provider.get() as EventDatabase
                val filterDao = database.filterDao()
                ProvisionChecks.requireProvided(filterDao)
                return filterDao
            }
            else -> {
                // Any index not listed ends here, whether negative or above 78. The index becomes
                // the AssertionError's detail message, so the failing number is visible in the
                // error.
                throw AssertionError(index)
            }
        }
    }
}
