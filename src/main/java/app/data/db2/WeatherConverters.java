/*
 * Maps weather conditions and alert severities between their enum values and the exact
 * constant-name text stored in the database. It also holds four insert adapters built over one
 * Room database. conditionToString and stringToCondition cover the same 17 names, so a condition
 * written by one reads back unchanged through the other; for example, RAIN gives "RAIN", which
 * gives RAIN. The readers match exactly and are case-sensitive, and they throw
 * IllegalArgumentException for any text they do not list.
 */
package app.data.db2;

import kotlin.NoWhenBranchMatchedException;

import db.support.TypeConverters;
import core.LazyValue;
import providers.LazyProvider;
import androidx.room.RoomDatabase;
import util.DateTimeUtils;

import nu.veldezo.event_core.data.model.WeatherAlertSeverity;
import nu.veldezo.event_core.data.model.WeatherCondition;

public final class WeatherConverters {
    public final LazyValue lazyDatabaseHelper;
    public final RoomDatabase database;
    public final WeatherInsertAdapter weatherAlertDao;
    public final WeatherInsertAdapter weatherDao;
    public final WeatherInsertAdapter overlayDao;
    public final WeatherInsertAdapter trackDao;

    public WeatherConverters(RoomDatabase database) {
        super();
        this.lazyDatabaseHelper = DateTimeUtils.lazy(new LazyProvider(database, 28));
        this.database = database;
        // The four adapters differ only by kind, 0 to 3, and each one receives this object.
        this.weatherAlertDao = new WeatherInsertAdapter(database, this, 0);
        this.weatherDao = new WeatherInsertAdapter(database, this, 1);
        this.overlayDao = new WeatherInsertAdapter(database, this, 2);
        this.trackDao = new WeatherInsertAdapter(database, this, 3);
    }

    public static String conditionToString(WeatherConverters converters, WeatherCondition condition) {
        // Throws NullPointerException if converters is null; the instance is otherwise not read.
        converters.getClass();
        // A null condition throws NullPointerException from the enum switch; each listed constant
        // returns its own name.
        switch (condition) {
            case CLEAR:
                return "CLEAR";
            case CLOUDY:
                return "CLOUDY";
            case FOGGY:
                return "FOGGY";
            case HAZE:
                return "HAZE";
            case MOSTLY_CLEAR:
                return "MOSTLY_CLEAR";
            case MOSTLY_CLOUDY:
                return "MOSTLY_CLOUDY";
            case PARTLY_CLOUDY:
                return "PARTLY_CLOUDY";
            case SMOKY:
                return "SMOKY";
            case RAIN:
                return "RAIN";
            case DRIZZLE:
                return "DRIZZLE";
            case SNOW:
                return "SNOW";
            case WINDY:
                return "WINDY";
            case THUNDERSTORM:
                return "THUNDERSTORM";
            case HAIL:
                return "HAIL";
            case ISOLATED_THUNDERSTORMS:
                return "ISOLATED_THUNDERSTORMS";
            case STRONG_STORMS:
                return "STRONG_STORMS";
            case BLOWING_DUST:
                return "BLOWING_DUST";
            default:
                // Reached only for a WeatherCondition constant that is not listed above. Adding a
                // constant without a case here therefore makes writing that constant fail.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static WeatherCondition stringToCondition(WeatherConverters converters, String value) {
        converters.getClass();
        // A null value throws NullPointerException from the string switch before any case is
        // tested.
        switch (value) {
            case "PARTLY_CLOUDY":
                return WeatherCondition.PARTLY_CLOUDY;
            case "DRIZZLE":
                return WeatherCondition.DRIZZLE;
            case "MOSTLY_CLOUDY":
                return WeatherCondition.MOSTLY_CLOUDY;
            case "MOSTLY_CLEAR":
                return WeatherCondition.MOSTLY_CLEAR;
            case "HAIL":
                return WeatherCondition.HAIL;
            case "HAZE":
                return WeatherCondition.HAZE;
            case "RAIN":
                return WeatherCondition.RAIN;
            case "SNOW":
                return WeatherCondition.SNOW;
            case "CLEAR":
                return WeatherCondition.CLEAR;
            case "FOGGY":
                return WeatherCondition.FOGGY;
            case "SMOKY":
                return WeatherCondition.SMOKY;
            case "WINDY":
                return WeatherCondition.WINDY;
            case "ISOLATED_THUNDERSTORMS":
                return WeatherCondition.ISOLATED_THUNDERSTORMS;
            case "THUNDERSTORM":
                return WeatherCondition.THUNDERSTORM;
            case "STRONG_STORMS":
                return WeatherCondition.STRONG_STORMS;
            case "BLOWING_DUST":
                return WeatherCondition.BLOWING_DUST;
            case "CLOUDY":
                return WeatherCondition.CLOUDY;
            default:
                // Any text outside the 17 names, such as "Rain", throws with a message ending in
                // "unknown value: Rain".
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Casts the lazy value to TypeConverters on each call, so a value of any other type throws
     * ClassCastException.
     */
    public final TypeConverters getLazyHelper() {
        return (TypeConverters) this.lazyDatabaseHelper.getValue();
    }

    public static WeatherAlertSeverity stringToAlertSeverity(WeatherConverters converters, String value) {
        converters.getClass();
        // Accepts only the five names SEVERE, EXTREME, MINOR, MODERATE and UNKNOWN, matched
        // exactly. UNKNOWN is an ordinary stored value here and not a fallback, so "unknown" or
        // any other text still throws IllegalArgumentException.
        switch (value) {
            case "SEVERE":
                return WeatherAlertSeverity.SEVERE;
            case "EXTREME":
                return WeatherAlertSeverity.EXTREME;
            case "MINOR":
                return WeatherAlertSeverity.MINOR;
            case "MODERATE":
                return WeatherAlertSeverity.MODERATE;
            case "UNKNOWN":
                return WeatherAlertSeverity.UNKNOWN;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }
}
