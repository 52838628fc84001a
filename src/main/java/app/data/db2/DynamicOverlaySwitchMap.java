/*
 * Builds, once when the class loads, an array indexed by DynamicOverlayType ordinal in which TRACX
 * holds 1, JUICHMOMENT holds 2 and unlisted constants hold 0.
 */
package app.data.db2;

import nu.veldezo.event_core.data.model.DynamicOverlayType;

public abstract class DynamicOverlaySwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$DynamicOverlayType;

    static {
        int[] cos = new int[DynamicOverlayType.values().length];
        // NoSuchFieldError is caught so that a constant missing at run time leaves only its own
        // entry unset.
        try {
            cos[DynamicOverlayType.TRACX.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            cos[DynamicOverlayType.JUICHMOMENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$DynamicOverlayType = cos;
    }
}
