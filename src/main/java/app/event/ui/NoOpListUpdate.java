/*
 * Stateless ListUpdate implementation used through its one shared INSTANCE.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.ListUpdate;

public final class NoOpListUpdate implements ListUpdate {
    public static final NoOpListUpdate INSTANCE = new NoOpListUpdate();
}
