/*
 * Adds no members of its own and only extends TrackingMapFragment_GeneratedInjector.
 */
package app.tracking;

public interface TrackingSelectionListener extends tracking.TrackingMapFragment_GeneratedInjector {
}
