/*
 * Fills two lookup arrays once, when the class loads: one for WeatherCondition and one for
 * WeatherAlertSeverity. Each listed constant's ordinal gets a number counting up from 1 in the
 * order written. Entries for constants not listed stay 0.
 */
package app.data.db2;

import nu.veldezo.event_core.data.model.WeatherAlertSeverity;
import nu.veldezo.event_core.data.model.WeatherCondition;

public abstract class WeatherSwitchMap {
    /**
     * Seventeen conditions are numbered, from CLEAR as 1 to BLOWING_DUST as 17.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$WeatherCondition;
    /**
     * EXTREME gets 1, SEVERE 2, MODERATE 3, MINOR 4 and UNKNOWN 5.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$WeatherAlertSeverity;

    static {
        // The length comes from values(), so the array has a slot for every ordinal even when the
        // enum has more constants than are listed here.
        int[] cos = new int[WeatherCondition.values().length];
        // NoSuchFieldError means this constant is absent from the loaded enum; catching it skips
        // only this assignment.
        try {
            cos[WeatherCondition.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            cos[WeatherCondition.CLOUDY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            cos[WeatherCondition.FOGGY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            cos[WeatherCondition.HAZE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            cos[WeatherCondition.MOSTLY_CLEAR.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            cos[WeatherCondition.MOSTLY_CLOUDY.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            cos[WeatherCondition.PARTLY_CLOUDY.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            cos[WeatherCondition.SMOKY.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            // Example: RAIN is written ninth, so the slot at RAIN's ordinal holds 9, whatever that
            // ordinal is.
            cos[WeatherCondition.RAIN.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            cos[WeatherCondition.DRIZZLE.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            cos[WeatherCondition.SNOW.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            cos[WeatherCondition.WINDY.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            cos[WeatherCondition.THUNDERSTORM.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            cos[WeatherCondition.HAIL.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            cos[WeatherCondition.ISOLATED_THUNDERSTORMS.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            cos[WeatherCondition.STRONG_STORMS.ordinal()] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            cos[WeatherCondition.BLOWING_DUST.ordinal()] = 17;
        } catch (NoSuchFieldError unused17) {
        }
        // The static field is assigned only after all seventeen assignments have been tried.
        $SwitchMap$nu$veldezo$event_core$data$model$WeatherCondition = cos;
        // This array is separate from the condition array, so its numbering also starts at 1.
        int[] severities = new int[WeatherAlertSeverity.values().length];
        try {
            severities[WeatherAlertSeverity.EXTREME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            severities[WeatherAlertSeverity.SEVERE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            severities[WeatherAlertSeverity.MODERATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            severities[WeatherAlertSeverity.MINOR.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            severities[WeatherAlertSeverity.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$WeatherAlertSeverity = severities;
    }
}
