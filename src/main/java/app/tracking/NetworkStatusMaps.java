/*
 * Maps Status ordinals to case numbers: SUCCESS to 1, ERROR to 2 and any other constant to 0.
 */
package app.tracking;

import nu.veldezo.shared.data.network.Status;

public abstract class NetworkStatusMaps {
    public static final int[] $SwitchMap$nu$veldezo$shared$data$network$Status;

    static {
        int[] statuses = new int[Status.values().length];
        // A constant absent at run time leaves its slot at 0 instead of failing initialization.
        try {
            statuses[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$shared$data$network$Status = statuses;
    }
}
