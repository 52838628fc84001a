/*
 * Stateless StartupState subclass used through its one shared INSTANCE.
 */
package app.event.ui;

import nu.veldezo.event_core.data.model.StartupState;

public final class LoadingStartupState extends StartupState {
    public static final LoadingStartupState INSTANCE = new LoadingStartupState();
}
