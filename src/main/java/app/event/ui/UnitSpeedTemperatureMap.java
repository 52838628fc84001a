/*
 * Builds two ordinal-to-case tables at class initialization, UnitSpeed first and UnitTemperature
 * second, each numbering its constants 1 and 2.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.UnitSpeed;
import nu.veldezo.event_core.data.model.UnitTemperature;

// Ordinal lookup tables for switches over the unit enums.
public abstract class UnitSpeedTemperatureMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature;

    static {
        // KILOMETERS_PER_HOUR is 1 and MILES_PER_HOUR is 2; any other constant keeps 0, and a
        // missing constant is caught and leaves its slot at 0.
        int[] iArr = new int[UnitSpeed.values().length];
        try {
            iArr[UnitSpeed.KILOMETERS_PER_HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[UnitSpeed.MILES_PER_HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed = iArr;
        // CELSIUS is 1 and FAHRENHEIT is 2; built after the speed table is published.
        int[] iArr2 = new int[UnitTemperature.values().length];
        try {
            iArr2[UnitTemperature.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[UnitTemperature.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature = iArr2;
    }
}
