/*
 * Maps each Sport ordinal to a case number from 1 to 14, so a switch over sports can branch on a
 * plain int read from this array. The table is built once at class initialization and then shared.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.Sport;

// Ordinal lookup table for switches over Sport.
public abstract class SportSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$Sport;

    static {
        // The array length follows the Sport enum at runtime, so any constant beyond the fourteen
        // listed keeps 0 and goes to the default branch.
        int[] iArr = new int[Sport.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at runtime throws
            // NoSuchFieldError only for that slot, which stays 0 while the rest of the table is
            // still filled in.
            iArr[Sport.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Sport.CYCLING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Sport.ICE_SKATING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Sport.WALKING.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[Sport.OBSTACLE_RUN.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[Sport.SWIMMING.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[Sport.INLINE_SKATING.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[Sport.DUATHLON.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[Sport.MOUNTAIN_BIKE.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[Sport.ALPINE_SKIING_SNOWBOARD.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[Sport.SNOWBOARDING.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr[Sport.HORSE_RACING.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr[Sport.MOTOR_SPORTS.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr[Sport.OTHER_SPORTS.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        // Case numbers follow the order of these assignments, RUNNING as 1 through OTHER_SPORTS as
        // 14, not the enum's ordinal order.
        $SwitchMap$nu$veldezo$event_core$data$model$Sport = iArr;
    }
}
