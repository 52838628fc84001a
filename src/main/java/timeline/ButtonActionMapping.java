/*
 * Builds two tables, indexed by enum ordinal, that turn ButtonAction constants into case numbers 1
 * to 4 and UpdateHeaderType constants into 1 or 2; any constant not listed stays 0.
 */
package timeline;

import nu.veldezo.event_core.data.model.ButtonAction;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;

/**
 * Switch mappings for {@link ButtonAction} and {@link UpdateHeaderType}.
 */
public abstract class ButtonActionMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ButtonAction;
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$timeline$UpdateHeaderType;

    static {
        int[] is = new int[ButtonAction.values().length];
        // Each store has its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError for that entry only, and the rest of the table is still filled.
        try {
            is[ButtonAction.SELFIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ButtonAction.LIVE_TRACKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ButtonAction.RANKINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ButtonAction.REGISTRATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ButtonAction = is;
        // INFO maps to 1 and PARTNERS to 2; any other ordinal reads 0.
        int[] is1 = new int[UpdateHeaderType.values().length];
        try {
            is1[UpdateHeaderType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[UpdateHeaderType.PARTNERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$timeline$UpdateHeaderType = is1;
    }
}
