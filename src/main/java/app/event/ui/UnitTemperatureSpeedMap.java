/*
 * Builds two ordinal-to-case tables at class initialization, UnitTemperature first and UnitSpeed
 * second, each numbering its constants 1 and 2.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.UnitSpeed;
import nu.veldezo.event_core.data.model.UnitTemperature;

// Ordinal lookup tables for switches over the unit enums.
public abstract class UnitTemperatureSpeedMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed;

    static {
        // CELSIUS is 1 and FAHRENHEIT is 2; any other constant keeps 0, and a missing constant is
        // caught and leaves its slot at 0.
        int[] iArr = new int[UnitTemperature.values().length];
        try {
            iArr[UnitTemperature.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[UnitTemperature.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature = iArr;
        // KILOMETERS_PER_HOUR is 1 and MILES_PER_HOUR is 2; built after the temperature table is
        // published.
        int[] iArr2 = new int[UnitSpeed.values().length];
        try {
            iArr2[UnitSpeed.KILOMETERS_PER_HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[UnitSpeed.MILES_PER_HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed = iArr2;
    }
}
