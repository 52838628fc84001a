/*
 * Fills two arrays when the class loads, both indexed by enum ordinal. RankingStatus OFFICIAL and
 * UNOFFICIAL get 1 and 2, and TimingType CHIPTIME, RACETIME and GUNTIME get 1, 2 and 3; unlisted
 * constants keep 0.
 */
package app.data.db2;

import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.TimingType;

public abstract class RankingTimingSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RankingStatus;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$TimingType;

    static {
        int[] statuses = new int[RankingStatus.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one missing constant still
        // lets the others be set.
        try {
            statuses[RankingStatus.OFFICIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statuses[RankingStatus.UNOFFICIAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RankingStatus = statuses;
        // Sized by values().length, so every TimingType ordinal has a slot.
        int[] cos = new int[TimingType.values().length];
        try {
            cos[TimingType.CHIPTIME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            cos[TimingType.RACETIME.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            cos[TimingType.GUNTIME.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$TimingType = cos;
    }
}
