/*
 * Holds what ranking rows need from one RoomDatabase: a CacheInsertAdapter, a CleanupStatement and
 * a ClearTableQuery. It also has two helpers that turn stored text into TimingType and
 * RankingStatus. Unlike most DAOs here, it keeps no converter$delegate.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import J2.RoomDatabase;
import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.TimingType;

public final class RankingDao {
    public final ClearTableQuery clearQuery;
    public final CleanupStatement deleteAdapter;
    public final RoomDatabase __db;
    public final CacheInsertAdapter __insertAdapterOfRanking;

    public RankingDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfRanking = new CacheInsertAdapter(roomDatabase, this, 2);
        this.deleteAdapter = new CleanupStatement(roomDatabase, 29);
        // ClearTableQuery 0 runs DELETE FROM ranking WHERE race_id=?, so a race id must be bound
        // before it executes.
        this.clearQuery = new ClearTableQuery(roomDatabase, 0);
    }

    /**
     * Compares str.hashCode() with one constant per name and confirms with equals; only CHIPTIME,
     * RACETIME and GUNTIME succeed, and any other text throws IllegalArgumentException naming the
     * value.
     */
    public static final TimingType access$toTimingType(RankingDao rankingDao, String str) {
        rankingDao.getClass();
        int hashCode = str.hashCode();
        if (hashCode != -1848651495) {
            if (hashCode != 719174942) {
                if (hashCode == 1096339437 && str.equals("GUNTIME")) {
                    TimingType type = TimingType.GUNTIME;
                    return type;
                }
            } else if (str.equals("RACETIME")) {
                TimingType type = TimingType.RACETIME;
                return type;
            }
        } else if (str.equals("CHIPTIME")) {
            TimingType type = TimingType.CHIPTIME;
            return type;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
    }

    /**
     * Accepts exactly OFFICIAL or UNOFFICIAL; any other text throws, and a null str throws
     * NullPointerException at equals.
     */
    public static final RankingStatus access$toRankingStatus(RankingDao rankingDao, String str) {
        rankingDao.getClass();
        RankingStatus status;
        if (str.equals("OFFICIAL")) {
            status = RankingStatus.OFFICIAL;
        } else {
            if (!str.equals("UNOFFICIAL")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
            }
            status = RankingStatus.UNOFFICIAL;
        }
        return status;
    }
}
