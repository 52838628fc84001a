/*
 * Maps each RaceState ordinal to a case number from 1 to 3, so a switch can branch on a plain int.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.RaceState;

// Ordinal lookup table for switches over RaceState.
public abstract class RaceStateSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        // Sized by the enum at runtime; any constant not listed keeps 0, and a missing constant is
        // caught and leaves its slot at 0 instead of failing class initialization.
        int[] iArr = new int[RaceState.values().length];
        try {
            iArr[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = iArr;
    }
}
