/*
 * Stateless ListItem used through its one shared INSTANCE, compared by identity.
 */
package app.event.ui;

public final class LoadingItem implements ListItem {
    public static final LoadingItem INSTANCE = new LoadingItem();
}
