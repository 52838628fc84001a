/*
 * Holds lookup tables that turn a RaceStartType or Gender ordinal into a small case number for
 * switch statements: GUNTIME and MALE map to 1, CHIPTIME and FEMALE to 2, and every other ordinal
 * stays 0.
 */
package app.participant2;

import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.shared.data.model.Gender;

public abstract class RaceStartSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType;
    public static final int[] $SwitchMap$nu$veldezo$shared$data$model$Gender;

    static {
        int[] raceStartTypes = new int[RaceStartType.values().length];
        try {
            // Each entry is guarded, so a constant that is absent at run time leaves its slot at 0
            // instead of failing class initialisation.
            raceStartTypes[RaceStartType.GUNTIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            raceStartTypes[RaceStartType.CHIPTIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType = raceStartTypes;
        int[] genders = new int[Gender.values().length];
        try {
            genders[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            genders[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$shared$data$model$Gender = genders;
    }
}
