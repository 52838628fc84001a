/*
 * Implements EventDatabase. Most accessors return an object taken from one of twenty-six fields,
 * each built by e_2.S around a DaoProvider that receives this database and an index. f assembles
 * the open configuration from the incoming config, e lists the database's tables, and j maps each
 * indexed accessor's return type to its converter classes. Three of the fields back two accessors
 * each. The two shortcut DAOs bypass the index scheme and use Kotlin lazy delegates.
 */
package nu.veldezo.event_core.data.db

import A0.a1_2
import I2.j_2
import J2.i_2
import J2.r_2
import N4.e_2
import android.content.Context
import converters.TypeProvider
import dao.AnonymousSettings
import app.data.db2.CategoryDao
import app.data.db2.CheckpointDao
import app.data.db2.DynamicOverlayDao
import app.data.db2.EventCacheApi
import app.data.db2.EventRepository
import app.data.db2.EventSettingsDao
import app.data.db2.FavouriteEventsDao
import app.data.db2.GpsSessionDao
import dao.LiveDao
import app.data.db2.OverlayDao
import app.data.db2.ParticipantDao
import app.data.db2.ParticipantRepository
import app.data.db2.ParticipantsCacheDao
import app.data.db2.RaceDao
import app.data.db2.RaceRepository
import app.data.db2.RankingDao
import app.data.db2.ResultRepository
import app.data.db2.SplitsRepository
import app.data.db2.SponsorDao
import app.data.db2.TimingDao
import app.data.db2.TimingRepository
import app.data.db2.TrackPointDao
import dao.WeatherCacheDao
import app.data.db2.WeatherConverters
import app.data.db2.WeatherDao
import db.support.DaoProvider
import db.support.TypeConverters
import f5.N_2
import app.data.db.DatabaseSchemaDelegate

class EventDatabase_Impl() : EventDatabase() {
    /**
     * Indexes 0 to 25 each occur exactly once across these twenty-six fields. The fields are
     * declared out of index order, so find a DAO by its number, not by its position or field name.
     */
    private val liveDaoLazy = e_2.S(DaoProvider(this, 0))

    private val favouriteDaoLazy = e_2.S(DaoProvider(this, 2))

    private val eventDaoLazy = e_2.S(DaoProvider(this, 9))

    private val profileDaoLazy = e_2.S(DaoProvider(this, 10))

    /**
     * This field is shared: weatherDao casts it to WeatherCacheDao, and trackingDao reads its
     * tables, so both work on one object.
     */
    private val passingDaoLazy = e_2.S(DaoProvider(this, 12))

    private val rankingDaoLazy = e_2.S(DaoProvider(this, 13))

    private val raceDaoLazy = e_2.S(DaoProvider(this, 14))

    private val notificationDaoLazy = e_2.S(DaoProvider(this, 15))

    /**
     * This field is shared by eventDao and liveDao, so the one object it yields must pass both
     * casts.
     */
    private val filterDaoLazy = e_2.S(DaoProvider(this, 16))

    private val poiDaoLazy = e_2.S(DaoProvider(this, 17))

    private val settingsDaoLazy = e_2.S(DaoProvider(this, 11))

    private val sponsorDaoLazy = e_2.S(DaoProvider(this, 18))

    private val timelineDaoLazy = e_2.S(DaoProvider(this, 19))

    private val weatherDaoLazy = e_2.S(DaoProvider(this, 20))

    private val articleDaoLazy = e_2.S(DaoProvider(this, 21))

    private val contactInfoDaoLazy = e_2.S(DaoProvider(this, 22))

    private val anonymousDaoLazy = e_2.S(DaoProvider(this, 23))

    private val overviewDaoLazy = e_2.S(DaoProvider(this, 24))

    private val rankingCacheDaoLazy = e_2.S(DaoProvider(this, 25))

    private val splitsDaoLazy = e_2.S(DaoProvider(this, 1))

    private val weatherHourlyDaoLazy = e_2.S(DaoProvider(this, 3))

    private val shortcutDaoLazy = e_2.S(DaoProvider(this, 4))

    /**
     * This field is shared by cacheDao and anonymousDao, which cast the same object to
     * EventSettingsDao and to AnonymousSettings.
     */
    private val cacheDaoLazy = e_2.S(DaoProvider(this, 5))

    private val alertDaoLazy = e_2.S(DaoProvider(this, 6))

    private val participantDaoLazy = e_2.S(DaoProvider(this, 7))

    private val trackingDaoLazy = e_2.S(DaoProvider(this, 8))

    /**
     * The two fixed strings go with DatabaseSchemaDelegate into j_2 and are read nowhere else
     * here. config supplies the context (a) and the name (b), and c.u takes the combined value and
     * produces the result.
     */
    override fun f(config: i_2): N2.a_2 {
        val _openCallback = j_2(config, DatabaseSchemaDelegate(this),
            "c2c6a19957a5cd4c0a0bce0f4295ecd6", "ead9aa63e4f537167c99595f87f05eeb")
        val context: Context = config.a
        val name = config.b
        val _sqliteConfig = a1_2(context, name, _openCallback)
        return config.c.u(_sqliteConfig)
    }

    /**
     * r_2 receives this object, two maps left empty, and the table names, from event through
     * weather_alerts, as trailing arguments.
     */
    override fun e(): r_2 = r_2(this, HashMap<String, String>(0)
    , HashMap<String, Set<String>>(0), "event", "timeline", "live_passing", "race", "participant",
        "participant_splits", "participant_multisport_stats", "ranking_filter", "timetable_cache",
        "contact_info", "sponsor_category", "profile", "notifications_cache", "ranking", "rankings_cache",
        "poi_cache", "events_overview", "favourite_events_cache", "event_filter", "article",
        "list_shortcuts_cache", "shortcuts", "anonymous_settings", "gps_live_tracking_session",
        "participant_passings", "weather_day", "weather_hourly", "current_weather", "weather_alerts")

    /**
     * Accessors read fields whose names differ from their own; here eventDao() reads
     * filterDaoLazy, which uses index 16. If the index yields another type, the cast throws
     * ClassCastException. Changing an index changes which DAO its accessor returns.
     */
    override fun eventDao(): TrackPointDao = filterDaoLazy.getValue() as TrackPointDao

    /**
     * timelineDao reads index 2, so the CheckpointDao must come from that provider.
     */
    override fun timelineDao(): CheckpointDao = favouriteDaoLazy.getValue() as CheckpointDao

    override fun passingDao(): ParticipantRepository = rankingDaoLazy.getValue() as ParticipantRepository

    override fun raceDao(): RaceRepository = poiDaoLazy.getValue() as RaceRepository

    override fun participantDao(): EventRepository = shortcutDaoLazy.getValue() as EventRepository

    override fun rankingDao(): RankingDao = sponsorDaoLazy.getValue() as RankingDao

    override fun contactInfoDao(): ResultRepository = weatherDaoLazy.getValue() as ResultRepository

    override fun sponsorDao(): TimingRepository = rankingCacheDaoLazy.getValue() as TimingRepository

    /**
     * profileDao reads notificationDaoLazy, which is index 15.
     */
    override fun profileDao(): RaceDao = notificationDaoLazy.getValue() as RaceDao

    override fun notificationDao(): SponsorDao = contactInfoDaoLazy.getValue() as SponsorDao

    override fun articleDao(): GpsSessionDao = trackingDaoLazy.getValue() as GpsSessionDao

    override fun weatherDao(): WeatherCacheDao = passingDaoLazy.getValue() as WeatherCacheDao

    override fun shortcutDao(): DynamicOverlayDao = weatherHourlyDaoLazy.getValue() as DynamicOverlayDao

    override fun settingsDao(): CategoryDao = splitsDaoLazy.getValue() as CategoryDao

    /**
     * favouriteDao reads overviewDaoLazy, which is index 24.
     */
    override fun favouriteDao(): TimingDao = overviewDaoLazy.getValue() as TimingDao

    /**
     * filterDao reads eventDaoLazy (index 9), while eventDao reads filterDaoLazy; the two names
     * are swapped.
     */
    override fun filterDao(): OverlayDao = eventDaoLazy.getValue() as OverlayDao

    // The weather tables' insert adapters and enum conversions, those of the weather DAO above.
    override fun trackingDao(): WeatherConverters = (passingDaoLazy.getValue() as WeatherCacheDao).tables

    override fun cacheDao(): EventSettingsDao = cacheDaoLazy.getValue() as EventSettingsDao

    override fun splitsDao(): SplitsRepository = articleDaoLazy.getValue() as SplitsRepository

    override fun poiDao(): ParticipantsCacheDao = raceDaoLazy.getValue() as ParticipantsCacheDao

    /**
     * This reads the same field as eventDao, so liveDao and eventDao return one object.
     */
    override fun liveDao(): LiveDao = filterDaoLazy.getValue() as LiveDao

    override fun rankingCacheDao(): ParticipantDao = settingsDaoLazy.getValue() as ParticipantDao

    /**
     * This reads the same field as cacheDao.
     */
    override fun anonymousDao(): AnonymousSettings = cacheDaoLazy.getValue() as AnonymousSettings

    override fun overviewDao(): FavouriteEventsDao = alertDaoLazy.getValue() as FavouriteEventsDao

    /**
     * alertDao takes index 7, while overviewDao above takes index 6.
     */
    override fun alertDao(): EventCacheApi = participantDaoLazy.getValue() as EventCacheApi

    override fun weatherHourlyDao(): WeatherDao = timelineDaoLazy.getValue() as WeatherDao

    // The two DAOs that no accessor above reads (indexes 0 and 23), and the shortcut caches' DAOs.
    override fun contactInfoCacheDao(): app.data.db2.ArticleDao = liveDaoLazy.getValue() as app.data.db2.ArticleDao

    /**
     * This uses index 23 cast to TimelineDao; contactInfoCacheDao above uses index 0 cast to
     * ArticleDao.
     */
    override fun eventListDao(): app.data.db2.TimelineDao = anonymousDaoLazy.getValue() as app.data.db2.TimelineDao

    /**
     * Kotlin lazy builds each shortcut DAO on its first call, synchronized by default, and returns
     * that same instance afterwards. These two receive only the database and no index.
     */
    private val listShortcutsCacheDaoLazy = lazy { dao.ListShortcutsCacheDao(this) }

    private val shortcutsDaoLazy = lazy { dao.ShortcutsDao(this) }

    override fun listShortcutsCacheDao(): dao.ListShortcutsCacheDao = listShortcutsCacheDaoLazy.value

    override fun shortcutsDao(): dao.ShortcutsDao = shortcutsDaoLazy.value

    /**
     * Returns a new empty list on every call, whatever map is passed in.
     */
    override fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>
        = ArrayList<Any>()

    /**
     * The keys are the twenty-six return types of the indexed accessors; ArticleDao, TimelineDao
     * and the two shortcut DAO types get no entry. Each value takes one of three forms: N_2.y over
     * TypeConverters alone, Zb.r_2.J over TypeConverters and TypeProvider, or the shared Zb.y_2.a.
     */
    override fun j(): Map<*, *> {
        val _typeConvertersMap = HashMap<Class<*>, Any>()
        // GpsSessionDao, DynamicOverlayDao, TrackPointDao and ResultRepository are the only keys
        // that also list TypeProvider.
        _typeConvertersMap.put(GpsSessionDao::class.java,
            Zb.r_2.J(arrayOf<Class<*>>(TypeConverters::class.java, TypeProvider::class.java)))
        _typeConvertersMap.put(OverlayDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(SplitsRepository::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(RaceDao::class.java, N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(DynamicOverlayDao::class.java,
            Zb.r_2.J(arrayOf<Class<*>>(TypeConverters::class.java, TypeProvider::class.java)))
        _typeConvertersMap.put(EventRepository::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(EventSettingsDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(CategoryDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(ParticipantsCacheDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(WeatherCacheDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(SponsorDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(TrackPointDao::class.java,
            Zb.r_2.J(arrayOf<Class<*>>(TypeConverters::class.java, TypeProvider::class.java)))
        _typeConvertersMap.put(WeatherDao::class.java,
            N_2.y(TypeConverters::class.java))
        // Only RankingDao and RaceRepository receive this value.
        val emptyList = Zb.y_2.a
        _typeConvertersMap.put(RankingDao::class.java, emptyList)
        _typeConvertersMap.put(ParticipantRepository::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(WeatherConverters::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(AnonymousSettings::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(FavouriteEventsDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(ResultRepository::class.java,
            Zb.r_2.J(arrayOf<Class<*>>(TypeConverters::class.java, TypeProvider::class.java)))
        _typeConvertersMap.put(CheckpointDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(LiveDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(RaceRepository::class.java, emptyList)
        _typeConvertersMap.put(TimingRepository::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(ParticipantDao::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(EventCacheApi::class.java,
            N_2.y(TypeConverters::class.java))
        _typeConvertersMap.put(TimingDao::class.java,
            N_2.y(TypeConverters::class.java))
        // A new map is built on each call. No key is put twice, so no entry replaces another.
        return _typeConvertersMap
    }

    /**
     * Returns a new empty set on every call.
     */
    override fun i(): Set<*> {
        val _autoMigrationSpecsSet = HashSet<Any>()
        return _autoMigrationSpecsSet
    }
}
