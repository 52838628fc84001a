/*
 * Builds two ordinal-to-case tables at class initialization, one for ParticipantState and one for
 * RaceState, so switches can branch on plain ints. Only seven participant states get a case here,
 * and their numbers differ from the nine-entry table in ParticipantAndRaceStateMap, so the two
 * tables are not interchangeable.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;

// Ordinal lookup tables for switches over ParticipantState and RaceState.
public abstract class ParticipantRaceStateMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        // PAUSED starts at 1 and DISQUALIFIED ends at 7; BEFORE and DID_NOT_START are not listed
        // and keep 0, so a switch through this table sends them to its default branch.
        int[] iArr = new int[ParticipantState.values().length];
        try {
            iArr[ParticipantState.PAUSED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ParticipantState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ParticipantState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ParticipantState.AFTER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ParticipantState.FINISHED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ParticipantState.DID_NOT_FINISH.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ParticipantState.DISQUALIFIED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = iArr;
        // BEFORE, DURING and AFTER get 1, 2 and 3; a missing constant is caught and leaves its
        // slot at 0.
        int[] iArr2 = new int[RaceState.values().length];
        try {
            iArr2[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = iArr2;
    }
}
