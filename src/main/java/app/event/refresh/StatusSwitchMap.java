/*
 * Builds, once at class load, an array indexed by Status ordinal in which SUCCESS maps to 1, ERROR
 * maps to 2 and every other constant maps to 0.
 */
package app.event.refresh;

import nu.veldezo.shared.data.network.Status;

/**
 * Ordinal lookup table for switches over {@link Status}.
 */
public abstract class StatusSwitchMap {

	public static final int[] $SwitchMap$nu$veldezo$shared$data$network$Status;

	static {
		// The array is sized by the constants present at run time, so any ordinal can be indexed
		// without going out of range.
		int[] map = new int[Status.values().length];
		try {
			map[Status.SUCCESS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[Status.ERROR.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$nu$veldezo$shared$data$network$Status = map;
	}
}
