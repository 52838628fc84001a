/*
 * Maps each HeaderButtonColor ordinal to a case number from 1 to 4, so a switch can branch on a
 * plain int taken from this array.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.HeaderButtonColor;

// Ordinal lookup table for switches over HeaderButtonColor.
public abstract class HeaderButtonColorSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$HeaderButtonColor;

    static {
        // Sized by the enum at runtime, so any constant not listed keeps 0 and falls to the
        // default branch; each NoSuchFieldError catch leaves that slot at 0 instead of failing
        // class initialization when a constant is absent.
        int[] iArr = new int[HeaderButtonColor.values().length];
        try {
            iArr[HeaderButtonColor.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HeaderButtonColor.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[HeaderButtonColor.TRANSPARENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[HeaderButtonColor.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$HeaderButtonColor = iArr;
    }
}
