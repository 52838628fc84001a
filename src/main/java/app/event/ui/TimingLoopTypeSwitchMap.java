/*
 * Maps each TimingLoopType ordinal to a case number from 1 to 3, so a switch can branch on a plain
 * int.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.TimingLoopType;

// Ordinal lookup table for switches over TimingLoopType.
public abstract class TimingLoopTypeSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$TimingLoopType;

    static {
        // Sized by the enum at runtime; any constant not listed keeps 0, and a missing constant is
        // caught and leaves its slot at 0.
        int[] iArr = new int[TimingLoopType.values().length];
        try {
            iArr[TimingLoopType.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimingLoopType.SPLIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[TimingLoopType.FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$TimingLoopType = iArr;
    }
}
