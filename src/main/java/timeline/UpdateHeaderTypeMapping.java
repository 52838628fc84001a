/*
 * Builds an ordinal-indexed table in which UPDATES maps to 1 and every other UpdateHeaderType
 * constant stays 0.
 */
package timeline;

import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;

/**
 * Switch mapping for {@link UpdateHeaderType}.
 */
public abstract class UpdateHeaderTypeMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$timeline$UpdateHeaderType;

    static {
        int[] is = new int[UpdateHeaderType.values().length];
        // The try lets initialization finish, leaving the table empty of mappings, if UPDATES is
        // absent at run time.
        try {
            is[UpdateHeaderType.UPDATES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$timeline$UpdateHeaderType = is;
    }
}
