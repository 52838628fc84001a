/*
 * Maps each OnboardingPart ordinal to a case number from 1 to 3, so a switch can branch on a plain
 * int.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.OnboardingPart;

// Ordinal lookup table for switches over OnboardingPart.
public abstract class OnboardingPartSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart;

    static {
        // Sized by the enum at runtime; ordinals not listed keep 0, and a missing constant is
        // caught and leaves its slot at 0.
        int[] iArr = new int[OnboardingPart.values().length];
        try {
            iArr[OnboardingPart.None.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OnboardingPart.First.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[OnboardingPart.Second.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart = iArr;
    }
}
