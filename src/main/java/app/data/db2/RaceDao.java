/*
 * Reads and writes Race rows through one RoomDatabase and turns stored names back into
 * PassingTriggerType, RaceStartType and Sport values. The static access$ helpers take the DAO as
 * their first argument, fail on a null DAO through getClass(), and throw IllegalArgumentException
 * for any text that is not an exact, case-sensitive constant name. getRaceById binds an id into a
 * one-parameter SELECT and hands it to a QueryCallable. upsertRace and upsertRaces wrap their
 * input in a TransactionCallable, then either run it inline or defer it, returning
 * COROUTINE_SUSPENDED or Unit.
 */
package app.data.db2;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Id.survey.CleanupStatement;
import adapters.DaoInsertAdapter;
import Id.survey.EntityDeleteAdapter;
import db.support.TypeConverters;
import providers.LazyProvider;
import J2.RoomDatabase;
import J2.RoomSQLiteQuery;
import Yb.Unit;
import nu.veldezo.event_core.data.model.PassingTriggerType;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.data.model.Sport;

public final class RaceDao {
    public final EntityDeleteAdapter updateAdapter;
    public final CleanupStatement deleteAdapter;
    /**
     * Read by access$getConverter, which casts its getValue() result to TypeConverters.
     */
    public final Yb.m_2 converter$delegate;
    public final RoomDatabase __db;
    public final DaoInsertAdapter __insertAdapterOfRace;

    public RaceDao(RoomDatabase roomDatabase) {
        this.converter$delegate = N4.e_2.S(new LazyProvider(roomDatabase, 22));
        this.__db = roomDatabase;
        this.__insertAdapterOfRace = new DaoInsertAdapter(roomDatabase, this, 29);
        this.updateAdapter = new EntityDeleteAdapter(roomDatabase, this, 12);
        this.deleteAdapter = new CleanupStatement(roomDatabase, 25);
    }

    /**
     * Branches on str.hashCode() first and confirms each match with equals, so a different string
     * that shares a hash still falls through to the throw. A null str throws NullPointerException
     * at hashCode().
     */
    public static final PassingTriggerType access$toPassingTriggerType(RaceDao raceDao, String str) {
        raceDao.getClass();
        int hashCode = str.hashCode();
        PassingTriggerType type;
        if (hashCode != -1294023615) {
            if (hashCode != 73372635) {
                // Example: "DISTANCE" passes both checks and gives DISTANCE, while lower-case
                // "distance" matches no branch and reaches the throw.
                if (hashCode == 1071086581 && str.equals("DISTANCE")) {
                    type = PassingTriggerType.DISTANCE;
                    return type;
                }
            } else if (str.equals("MIXED")) {
                type = PassingTriggerType.MIXED;
                return type;
            }
        } else if (str.equals("TIMELINE")) {
            type = PassingTriggerType.TIMELINE;
            return type;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    /**
     * Accepts only the exact strings GUNTIME and CHIPTIME; any other text throws with the value
     * appended to the message, and a null str throws NullPointerException at equals.
     */
    public static final RaceStartType access$toRaceStartType(RaceDao raceDao, String str) {
        raceDao.getClass();
        RaceStartType type;
        if (str.equals("GUNTIME")) {
            type = RaceStartType.GUNTIME;
        } else {
            if (!str.equals("CHIPTIME")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
            }
            type = RaceStartType.CHIPTIME;
        }
        return type;
    }

    /**
     * Accepts exactly the 22 listed names. The text "UNKNOWN" maps to Sport.UNKNOWN, but any
     * unlisted or differently cased text throws rather than falling back to it. A null str makes
     * the string switch throw NullPointerException.
     */
    public static final Sport access$toSport(RaceDao raceDao, String str) {
        raceDao.getClass();
        Sport sport;
        switch (str) {
            case "RUNNING":
                sport = Sport.RUNNING;
                return sport;
            case "ROWING":
                sport = Sport.ROWING;
                return sport;
            case "ICE_SKATING":
                sport = Sport.ICE_SKATING;
                return sport;
            case "DUATHLON":
                sport = Sport.DUATHLON;
                return sport;
            case "HORSE_RACING":
                sport = Sport.HORSE_RACING;
                return sport;
            case "MOUNTAIN_BIKE":
                sport = Sport.MOUNTAIN_BIKE;
                return sport;
            case "MOTOR_SPORTS":
                sport = Sport.MOTOR_SPORTS;
                return sport;
            case "HANDCYCLE_RACE":
                sport = Sport.HANDCYCLE_RACE;
                return sport;
            case "UNKNOWN":
                sport = Sport.UNKNOWN;
                return sport;
            case "CANOE_KAYAK":
                sport = Sport.CANOE_KAYAK;
                return sport;
            case "ALPINE_SKIING_SNOWBOARD":
                sport = Sport.ALPINE_SKIING_SNOWBOARD;
                return sport;
            case "SWIMMING":
                sport = Sport.SWIMMING;
                return sport;
            case "SNOWBOARDING":
                sport = Sport.SNOWBOARDING;
                return sport;
            case "WHEELCHAIR_RACE":
                sport = Sport.WHEELCHAIR_RACE;
                return sport;
            case "OBSTACLE_RUN":
                sport = Sport.OBSTACLE_RUN;
                return sport;
            case "OTHER_SPORTS":
                sport = Sport.OTHER_SPORTS;
                return sport;
            case "MULTISPORT":
                sport = Sport.MULTISPORT;
                return sport;
            case "WALKING":
                sport = Sport.WALKING;
                return sport;
            case "INLINE_SKATING":
                sport = Sport.INLINE_SKATING;
                return sport;
            case "CYCLING":
                sport = Sport.CYCLING;
                return sport;
            case "TRIATHLON":
                sport = Sport.TRIATHLON;
                return sport;
            case "CROSS_COUNTRY_SKIING_BIATHLON":
                sport = Sport.CROSS_COUNTRY_SKIING_BIATHLON;
                return sport;
            default:
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    /**
     * Lets code outside the class reach the shared TypeConverters; each call goes through
     * getValue() on converter$delegate.
     */
    public static final TypeConverters access$getConverter(RaceDao raceDao) {
        return (TypeConverters) raceDao.converter$delegate.getValue();
    }

    /**
     * The query is built with one argument slot, and id is bound to slot 1, the ? in WHERE id=?.
     * The QueryCallable built with 3, together with a fresh CancellationSignal and the caller's
     * continuation, goes to J2.h_2.c, whose return value is passed straight back.
     */
    public final Object getRaceById(long id, ec.c_2 continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = J2.h_2.a(1, "SELECT * FROM race WHERE id=?");
        query.bindLong(1, id);
        CancellationSignal signal = new CancellationSignal();
        QueryCallable callable = new QueryCallable(this, query, 3);
        return J2.h_2.c(__db, signal, callable, continuation);
    }

    /**
     * Wraps the single race in a TransactionCallable built with this DAO and 4. It returns Unit
     * once the write has run, or the suspension marker when the write has not finished yet.
     */
    public final Object upsertRace(Race race, ec.c_2 continuation) {
        TransactionCallable callable = new TransactionCallable(this, 4, race);
        RoomDatabase database = __db;
        boolean isOpen = database.n();
        Unit unit = Unit.INSTANCE;
        Object result;
        // Runs inline when already inside a transaction, otherwise on the transaction context.
        if (isOpen && database.k()) {
            callable.call();
            result = unit;
        } else {
            result = ud.y_2.K(A0.n_2.w(continuation.getContext(), J2.D_2.a, database), new J2.f_2(callable, null), continuation);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    public final Object upsertRaces(ArrayList list, ec.j_2 continuation) {
        // The arguments come in the order list, 6, DAO, the reverse of the order in upsertRace's
        // call.
        TransactionCallable callable = new TransactionCallable(list, 6, this);
        RoomDatabase database = __db;
        boolean isOpen = database.n();
        Unit unit = Unit.INSTANCE;
        Object result;
        if (isOpen && database.k()) {
            callable.call();
            result = unit;
        } else {
            result = ud.y_2.K(A0.n_2.w(continuation.getContext(), J2.D_2.a, database), new J2.f_2(callable, null), continuation);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
