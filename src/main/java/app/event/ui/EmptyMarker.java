/*
 * Stateless marker type with no members; instances compare by identity only.
 */
package app.event.ui;

public final class EmptyMarker {
}
