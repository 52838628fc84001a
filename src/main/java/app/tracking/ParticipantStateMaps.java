/*
 * Builds an int array indexed by ParticipantState ordinal that maps BEFORE, DURING, RESUMED,
 * PAUSED, AFTER and FINISHED to 1 through 6 in that order.
 */
package app.tracking;

import nu.veldezo.event_core.data.model.ParticipantState;

public abstract class ParticipantStateMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;

    static {
        // The array is sized from values(), so a constant not listed here keeps the default 0.
        int[] states = new int[ParticipantState.values().length];
        try {
            // NoSuchFieldError is caught for each constant separately, so one missing constant
            // leaves only its own slot at 0.
            states[ParticipantState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.AFTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = states;
    }
}
