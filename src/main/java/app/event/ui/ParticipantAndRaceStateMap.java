/*
 * Builds two ordinal-to-case tables at class initialization, one for ParticipantState with case
 * numbers 1 to 9 and one for RaceState with 1 to 3. A switch reads the table entry for a value's
 * ordinal and branches on that int, with 0 going to the default branch. The numbers are local to
 * each table, so the same int stands for different constants in different tables.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;

// Ordinal lookup tables for switches over ParticipantState and RaceState.
public abstract class ParticipantAndRaceStateMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        // All nine listed ParticipantState constants get a case, from BEFORE as 1 to DID_NOT_START
        // as 9; any constant not listed keeps 0, and each NoSuchFieldError catch leaves a missing
        // constant's slot at 0 instead of failing class initialization.
        int[] iArr = new int[ParticipantState.values().length];
        try {
            iArr[ParticipantState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ParticipantState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ParticipantState.DURING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ParticipantState.RESUMED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ParticipantState.AFTER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ParticipantState.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ParticipantState.DID_NOT_FINISH.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[ParticipantState.DISQUALIFIED.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[ParticipantState.DID_NOT_START.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = iArr;
        // The RaceState table is built only after the ParticipantState table is published,
        // numbering BEFORE, DURING and AFTER as 1, 2 and 3.
        int[] iArr2 = new int[RaceState.values().length];
        try {
            iArr2[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = iArr2;
    }
}
