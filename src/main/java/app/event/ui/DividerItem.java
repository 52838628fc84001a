/*
 * Stateless type with one shared INSTANCE; with no equals, instances compare by identity.
 */
package app.event.ui;

public final class DividerItem {
    public static final DividerItem INSTANCE = new DividerItem();
}
