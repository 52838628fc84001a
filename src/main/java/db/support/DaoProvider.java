/*
 * Supplies, on each b() call, a new data-access object or repository of the class its index
 * selects, built over the shared event database. Indices 0 to 24 each name one class. Any other
 * value, such as 25 or -1, falls through to TimingRepository. b() keeps nothing between calls, so
 * two calls on one provider return two separate objects unless the caller holds on to the first.
 */
package db.support;

import app.data.db2.ArticleDao;
import app.data.db2.CategoryDao;
import app.data.db2.CheckpointDao;
import app.data.db2.DynamicOverlayDao;
import app.data.db2.EventRepository;
import app.data.db2.EventSettingsDao;
import app.data.db2.FavouriteEventsDao;
import app.data.db2.GpsConverters;
import app.data.db2.GpsSessionDao;
import app.data.db2.OverlayDao;
import app.data.db2.OverlayDao2;
import app.data.db2.ParticipantDao;
import app.data.db2.ParticipantRepository;
import app.data.db2.ParticipantsCacheDao;
import app.data.db2.RaceDao;
import app.data.db2.RaceRepository;
import app.data.db2.RankingDao;
import app.data.db2.ResultRepository;
import app.data.db2.SplitsRepository;
import app.data.db2.SponsorDao;
import app.data.db2.TimelineDao;
import app.data.db2.TimingDao;
import app.data.db2.TimingRepository;
import app.data.db2.TrackPointDao;
import app.data.db2.WeatherDao;

import lc.a_2;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

public final class DaoProvider implements a_2 {
    /**
     * Fixed for the provider's lifetime; it is the only input to the switch in b().
     */
    public final int index;
    /**
     * Handed unchanged to every constructor; apart from the index, the provider holds no other
     * state.
     */
    public final EventDatabase_Impl database;

    public DaoProvider(EventDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    // Creates the DAO selected by index for the database.
    @Override
    public final Object b() {
        // Example: index 7 builds GpsConverters and index 19 builds the imported WeatherDao, while
        // 25 or -1 fall to the default branch.
        switch (this.index) {
            case 0:
                return new ArticleDao(this.database);
            case 1:
                return new CategoryDao(this.database);
            case 2:
                return new CheckpointDao(this.database);
            case 3:
                return new DynamicOverlayDao(this.database);
            case 4:
                return new EventRepository(this.database);
            case 5:
                return new EventSettingsDao(this.database);
            case 6:
                return new FavouriteEventsDao(this.database);
            case 7:
                return new GpsConverters(this.database);
            case 8:
                return new GpsSessionDao(this.database);
            case 9:
                return new OverlayDao(this.database);
            case 10:
                return new OverlayDao2(this.database);
            case 11:
                return new ParticipantDao(this.database);
            // The weather tables' DAO that weatherDao() returns and the weather repository reads.
            case 12:
                // The fully qualified name is needed because the imported WeatherDao is a
                // different class, the one index 19 builds.
                return new dao.WeatherDao(this.database);
            case 13:
                return new ParticipantRepository(this.database);
            case 14:
                return new ParticipantsCacheDao(this.database);
            case 15:
                return new RaceDao(this.database);
            case 16:
                return new TrackPointDao(this.database);
            case 17:
                return new RaceRepository(this.database);
            case 18:
                return new RankingDao(this.database);
            // The article table's DAO (its insert adapter writes `article`), which weatherHourlyDao()
            // returns.
            case 19:
                return new WeatherDao(this.database);
            case 20:
                return new ResultRepository(this.database);
            case 21:
                return new SplitsRepository(this.database);
            case 22:
                return new SponsorDao(this.database);
            case 23:
                return new TimelineDao(this.database);
            case 24:
                return new TimingDao(this.database);
            // Covers every index outside 0 to 24, so a mistyped index still returns an object
            // instead of failing.
            default:
                return new TimingRepository(this.database);
        }
    }
}
