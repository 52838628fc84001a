/*
 * Lookup table from ProfileRole ordinal to a switch label: PARTICIPANT maps to 1, and every other
 * role maps to 0.
 */
package feature.newsletter;

import nu.veldezo.event_core.data.model.ProfileRole;

/** Maps ProfileRole ordinals to switch case labels. */
public abstract class ProfileRoleSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ProfileRole;

    static {
        int[] map = new int[ProfileRole.values().length];
        try {
            // If PARTICIPANT is missing at run time, the NoSuchFieldError is ignored and its slot
            // stays 0.
            map[ProfileRole.PARTICIPANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ProfileRole = map;
    }
}
