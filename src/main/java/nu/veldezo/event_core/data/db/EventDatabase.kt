/*
 * Declares every DAO and repository the event database exposes, as abstract accessors that
 * EventDatabase_Impl implements. Accessor names do not follow their return types: trackingDao
 * returns WeatherConverters and eventDao a TrackPointDao. Callers and overrides therefore have to
 * match by return type.
 */
package nu.veldezo.event_core.data.db

import J2.v_2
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

abstract class EventDatabase : v_2() {

    abstract fun splitsDao(): SplitsRepository

    abstract fun weatherHourlyDao(): WeatherDao

    abstract fun shortcutDao(): DynamicOverlayDao

    abstract fun cacheDao(): EventSettingsDao

    abstract fun alertDao(): EventCacheApi

    abstract fun participantDao(): EventRepository

    /**
     * The implementation builds no separate instance for this one; it reads the tables property of
     * the object behind weatherDao.
     */
    abstract fun trackingDao(): WeatherConverters

    /**
     * In the implementation, this accessor and liveDao return the same instance, so that object
     * must be both a TrackPointDao and a LiveDao.
     */
    abstract fun eventDao(): TrackPointDao

    abstract fun profileDao(): RaceDao

    abstract fun settingsDao(): CategoryDao

    abstract fun passingDao(): ParticipantRepository

    abstract fun rankingDao(): RankingDao

    abstract fun raceDao(): RaceRepository

    abstract fun notificationDao(): SponsorDao

    abstract fun filterDao(): OverlayDao

    abstract fun poiDao(): ParticipantsCacheDao

    abstract fun favouriteDao(): TimingDao

    abstract fun sponsorDao(): TimingRepository

    abstract fun timelineDao(): CheckpointDao

    abstract fun weatherDao(): WeatherCacheDao

    abstract fun articleDao(): GpsSessionDao

    abstract fun contactInfoDao(): ResultRepository

    /**
     * In the implementation this shares its instance with cacheDao.
     */
    abstract fun anonymousDao(): AnonymousSettings

    abstract fun overviewDao(): FavouriteEventsDao

    abstract fun rankingCacheDao(): ParticipantDao

    abstract fun liveDao(): LiveDao

    // home: the DAOs that the DI providers of the contact, event list and shortcut repositories read.
    abstract fun contactInfoCacheDao(): app.data.db2.ArticleDao

    abstract fun eventListDao(): app.data.db2.TimelineDao

    /**
     * This and shortcutsDao are constructed directly from the database, not through the indexed
     * provider behind the other accessors.
     */
    abstract fun listShortcutsCacheDao(): dao.ListShortcutsCacheDao

    abstract fun shortcutsDao(): dao.ShortcutsDao
}
