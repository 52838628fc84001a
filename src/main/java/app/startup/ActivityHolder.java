/*
 * Keeps a MainActivity in a static field, so each construction overwrites it for every reader.
 */
package app.startup;

import nu.veldezo.event_core.feature.main.MainActivity;

public final class ActivityHolder {
    public static MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
